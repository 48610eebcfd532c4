/*
 * Null guard: returns its argument unchanged, or throws NullPointerException with the message
 * "null reference" when given null.
 */
package validation;

public final class Checks {
    public static <T> T require(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
