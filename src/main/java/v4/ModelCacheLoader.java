package v4;

import loader.Loader;
import models.ModelCache;

/** Loads URL models, giving equal models one shared instance through the cache. */
public final class ModelCacheLoader implements Loader {
    public final ModelCache cache;

    public ModelCacheLoader(ModelCache cache) {
        this.cache = cache;
    }

    @Override
    public Object load(Object model) {
        return cache.get(model);
    }
}
