package common;

/** A reference to a target object with a number naming what it is used for. */
public final class TypedHandle {
    public final int kind;
    public final Object target;

    public TypedHandle(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
