// Stand-in for Firebase Remote Config's FirebaseRemoteConfigValue: one config value as text.
package remoteconfig;

public final class ConfigValue {
    private final String value;

    public ConfigValue(String value) {
        this.value = value;
    }

    /** 0 when the key has no value; text that is not a number is an error, as in the library. */
    public long asLong() {
        if (value == null) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.", e);
        }
    }
}
