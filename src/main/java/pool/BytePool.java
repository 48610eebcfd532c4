package pool;

/** A pool of arrays: get gives one of at least size elements, put returns it for reuse. */
public interface BytePool {
    Object get(int size, Class type);

    void put(Object array);
}
