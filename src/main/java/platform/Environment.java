package platform;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The runtime environment of the flags; while instance is null every flag keeps its default. */
public final class Environment {
    public static volatile Object instance;
    public final Map<String, Object> values = new ConcurrentHashMap<>();

    public static Object lookup(String name, Object defaultValue) {
        Object environment = instance;
        Object value = environment == null ? null : ((Environment) environment).values.get(name);
        return value == null ? defaultValue : value;
    }
}
