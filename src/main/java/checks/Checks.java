/*
 * Static null checks that each throw NullPointerException when the value is null and otherwise
 * return without effect; they differ only in the message.
 */
package checks;

/**
 * Null checks for values that must be present.
 */
public final class Checks {
    private Checks() {
    }

    /**
     * For example checkParameter("x", null) throws with the message "Parameter specified as
     * non-null is null: x".
     */
    public static void checkParameter(String name, Object value) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(String name, Object value) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkExpression(String expression, Object value) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
