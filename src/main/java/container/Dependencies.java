package container;

/** What a component creator may ask for while it builds its instance. */
public interface Dependencies {
    <T> T get(Class<T> type);
}
