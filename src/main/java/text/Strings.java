package text;

public final class Strings {
    /** Joins two strings; a null one reads "null", as string concatenation does. */
    public static String concat(String first, String second) {
        return first + second;
    }
}
