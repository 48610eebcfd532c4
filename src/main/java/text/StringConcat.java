package text;

public final class StringConcat {
    /** Appends value and suffix to the builder and returns its text. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
