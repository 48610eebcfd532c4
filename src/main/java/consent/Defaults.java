package consent;

/** The consent status used until one is stored: 0, unknown. */
public final class Defaults {
    public static final ValueProvider value = () -> 0;
}
