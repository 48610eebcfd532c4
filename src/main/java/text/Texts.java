/*
 * Joins text with any value by string concatenation; a null on either side reads as "null".
 */
package text;

public final class Texts {
    private Texts() {
    }

    public static String concat(String text, Object value) {
        return text + value;
    }
}
