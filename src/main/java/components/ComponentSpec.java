package components;

/** A component's description; creator builds its instance. */
public final class ComponentSpec {
    public final ComponentCreator creator;

    public ComponentSpec(ComponentCreator creator) {
        this.creator = creator;
    }
}
