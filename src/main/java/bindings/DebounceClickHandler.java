package bindings;

/**
 * A click action bound from a layout.
 */
public interface DebounceClickHandler {
    void invoke();
}
