package factories;

import common.TypedHandle;
import consent.ValueProvider;
import loader.SharedFactory;

/** Kind 20: the shared background executor of the component the handle points to. */
public final class TaggedFactory implements ValueProvider {
    public final TypedHandle handle;
    public final SharedFactory factory;
    public final int kind;

    public TaggedFactory(TypedHandle handle, SharedFactory factory, int kind) {
        this.handle = handle;
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return factory.executor();
    }
}
