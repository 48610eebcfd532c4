// Stand-in for the hash step of generated Kotlin hashCode(): adds the string's hash, then multiplies.
package hashing;

public final class HashUtils {
    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
