package consent;

/** One node of the consent component graph: gives its value when asked. */
public interface ValueProvider {
    Object get();
}
