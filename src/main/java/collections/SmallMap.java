package collections;

import androidx.collection.ArrayMap;

/** A compact map for few entries. */
public final class SmallMap<K, V> extends ArrayMap<K, V> {
    public SmallMap(int capacity) {
        super(capacity);
    }
}
