/*
 * Creates a Loader from the registry of loaders it may build on.
 */
package loader;

public interface LoaderFactory {
    Loader build(LoaderRegistry registry);
}
