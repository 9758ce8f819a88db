/*
 * An ArrayMap that caches its hash code. clear, put, putAll, removeAt and setValueAt each reset
 * the cache, and hashCode recomputes it lazily on the next call after such a change.
 */
package app.util.io;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

public final class CachedHashCodeMap<K, V> extends ArrayMap<K, V> {
    public int cachedHash;

    @Override
    public void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero means the hash has not been computed. A map whose real hash is zero, such as an
        // empty map, is therefore recomputed on every call; the result is still correct, only the
        // caching is lost.
        if (this.cachedHash == 0) {
            this.cachedHash = super.hashCode();
        }
        return this.cachedHash;
    }

    @Override
    public void putAll(final SimpleArrayMap<? extends K, ? extends V> map) {
        cachedHash = 0;
        super.putAll(map);
    }

    @Override
    public V removeAt(final int n) {
        cachedHash = 0;
        return super.removeAt(n);
    }

    @Override
    public V setValueAt(final int n, final V v) {
        cachedHash = 0;
        return super.setValueAt(n, v);
    }

    @Override
    public V put(final K k, final V v) {
        cachedHash = 0;
        return super.put(k, v);
    }

}
