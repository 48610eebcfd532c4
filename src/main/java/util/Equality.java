/*
 * Null-tolerant equality: two nulls are equal, a null first matches only a null, otherwise
 * first.equals(second) decides.
 */
package util;

public final class Equality {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
