package app.runtime;

/**
 * Logs a error message when a thread terminates due to an uncaught exception.
 */
public final class UncaughtLogger implements Thread.UncaughtExceptionHandler {
    public final AppHost owner;
    public final String threadName;

    public UncaughtLogger(AppHost container, String threadName) {
        this.threadName = threadName;
        owner = container;
    }

    /**
     * Synchronized so that failures on several threads sharing this handler are logged one at a
     * time.
     */
    @Override
    public final synchronized void uncaughtException(Thread t, Throwable e) {
        owner.logger().errorLog.logValue(threadName, e);
    }
}
