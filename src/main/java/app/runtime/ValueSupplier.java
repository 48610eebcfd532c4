package app.runtime;

/**
 * ConfigFlag falls back to its default when get throws SecurityException.
 */
public interface ValueSupplier {
    /**
     * Gets a value.
     *
     * @throws SecurityException if some security problem occurs when computing the value.
     */
    Object get();
}
