package time;

/** Shared time source; clock gives the wall-clock time in milliseconds. */
public final class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();
    public final Clock clock = System::currentTimeMillis;

    public interface Clock {
        long currentTimeMillis();
    }

    public static TimeUtils getInstance() {
        return INSTANCE;
    }
}
