package loader;

/** The loaders a factory may build on. */
public interface LoaderRegistry {
}
