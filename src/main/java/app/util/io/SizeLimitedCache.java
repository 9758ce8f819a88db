/*
 * A bounded cache that evicts least recently used entries when the summed entry sizes exceed
 * maxSize. put adds the new entry's size, subtracts the size of any value it replaces, and then
 * trims. trimToSize removes entries from the head of the access-ordered map and calls onEvicted
 * for each one. Subclasses can override sizeOf and onEvicted; by default each entry counts as 1.
 */
package app.util.io;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SizeLimitedCache<K, V> {
    /**
     * Access order (the true flag) makes get move an entry to the tail, so iteration starts with
     * the least recently used entry.
     */
    public final Map<K, V> entries = new LinkedHashMap<>(100, 0.75f, true);
    public final long initialMaxSize;
    public long maxSize;
    public long currentSize;

    public SizeLimitedCache(final long maxSize) {
        this.initialMaxSize = maxSize;
        this.maxSize = maxSize;
    }

    public void evictAll() {
        trimToSize(0);
    }

    public final void trimToMaxSize() {
        trimToSize(maxSize);
    }

    public synchronized V get(final K key) {
        return entries.get(key);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    public synchronized V remove(final K key) {
        V value = entries.remove(key);
        if (value != null) {
            currentSize -= sizeOf(value);
        }
        return value;
    }

    public int sizeOf(final V value) {
        return 1;
    }

    public void onEvicted(final K key, final V value) {

    }

    public synchronized V put(final K key, final V value) {
        final long itemSize = sizeOf(value);
        // An item at least as large as the whole budget is not stored. It goes to onEvicted, put
        // returns null, and any old value under that key stays. For example, with maxSize 1 and
        // default sizes, every put is rejected.
        if (itemSize >= maxSize) {
            onEvicted(key, value);
            return null;
        }

        if (value != null) {
            currentSize += itemSize;
        }
        V old = entries.put(key, value);
        if (old != null) {
            currentSize -= sizeOf(old);
            // Replacing a key with an equal value subtracts the old size but does not report an
            // eviction.
            if (!old.equals(value)) {
                onEvicted(key, old);
            }
        }
        trimToMaxSize();
        return old;
    }

    /*
     * Evicts least recently used entries until the total size
     * is no larger than the given size.
     */
    public synchronized void trimToSize(final long maxSize) {
        // Each pass takes the first entry from a fresh iterator, which is the least recently used.
        // For example, a limit of 2 with three unit-size entries evicts just the oldest one.
        while (currentSize > maxSize) {
            final Iterator<Map.Entry<K, V>> iterator = entries.entrySet().iterator();
            final Map.Entry<K, V> toEvict = iterator.next();
            final V old = toEvict.getValue();
            currentSize -= sizeOf(old);
            final K key = toEvict.getKey();
            iterator.remove();
            onEvicted(key, old);
        }
    }

}
