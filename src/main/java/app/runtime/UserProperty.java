/*
 * Holds an immutable name and value pair; AppCore stores the value under the name in
 * userProperties.
 */
package app.runtime;

public final class UserProperty {
    public final String name;
    public final Object value;

    public UserProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
