package loader;

/** Turns a model (a path, a URL) into what reads its data. */
public interface Loader {
    Object load(Object model);
}
