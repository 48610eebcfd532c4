package models;

import java.util.HashMap;
import java.util.Map;

/** Keeps one instance of each equal model, so equal requests share it. */
public final class ModelCache {
    private final Map<Object, Object> cache = new HashMap<>();

    public synchronized Object get(Object model) {
        Object cached = cache.get(model);
        if (cached == null) {
            cache.put(model, model);
            cached = model;
        }
        return cached;
    }
}
