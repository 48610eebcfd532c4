package menuhost;

/** A menu provider registered with a menu host. */
public final class ProviderRecord {
    public final Provider provider;

    public interface Provider {
        void invalidate();
    }

    public ProviderRecord(Provider provider) {
        this.provider = provider;
    }
}
