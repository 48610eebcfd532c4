/*
 * Double-checked locking: get reads the volatile value without a lock, and only on seeing UNSET
 * locks and checks again, so racing threads run the provider once.
 */
package consent;

/** Memoises a provider: the first get computes the value, later calls return the same one. */
public final class Cached implements ValueProvider {
    /**
     * A private sentinel rather than null marks "not yet computed", so a null result is cached
     * too.
     */
    private static final Object UNSET = new Object();
    private volatile ValueProvider provider;
    private volatile Object value = UNSET;

    private Cached(ValueProvider provider) {
        this.provider = provider;
    }

    public static ValueProvider of(ValueProvider provider) {
        return provider instanceof Cached ? provider : new Cached(provider);
    }

    @Override
    public Object get() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = provider.get();
                    value = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
