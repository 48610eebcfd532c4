/*
 * Holds one shared flag map, backed by ConcurrentHashMap so threads read and write without a lock.
 * get turns a missing key into false, and a null key throws NullPointerException, as
 * ConcurrentHashMap rejects null.
 */
package adconfig;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Ad feature flags; a flag never set reads false. */
public final class AdFlags {
    public static final AdFlags instance = new AdFlags();
    public final Store store = new Store();

    public static final class Store {
        public final Map<Object, Boolean> values = new ConcurrentHashMap<>();

        public Object get(Object flag) {
            Boolean value = values.get(flag);
            return value != null ? value : Boolean.FALSE;
        }
    }
}
