/*
 * Base for a read-only Map: put, remove, putAll and clear throw UnsupportedOperationException, and
 * lookups build on the abstract get. The key, value and entry views are created on first use and
 * cached in transient fields. Each is built from this object cast to ConcreteMap and from its map
 * field. equals, hashCode and toString all go through the entry-set view.
 */
package app.encoding;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {

    /**
     * Transient, so these caches are not serialized; each accessor rebuilds its view whenever the
     * field is null.
     */
    public transient KeySetView keySetView;
    public transient ValuesView valuesView;
    public transient EntrySetView entrySetView;

    @Override
    @Deprecated
    public final Object put(Object k, Object v) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void putAll(Map m) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        // Uses get, so a key whose stored value is null reports false.
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object o) {
        Collection values = valuesView;
        if (values == null) {
            // Shares the cached valuesView with values(), so both return the same instance.
            values = valuesView = new ValuesView(((ConcreteMap) this).map, 1, 1);
        }
        return values.contains(o);
    }

    @Override
    public abstract Object get(Object key);

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object result = get(key);
        // As with containsKey, a null value falls back to defaultValue.
        return result != null ? result : defaultValue;
    }

    @Override
    public final Set keySet() {
        Set keys = keySetView;
        if (keys == null) {
            // The key set wraps this map together with a ValuesView over the same backing map.
            keys = keySetView = new KeySetView(((ConcreteMap) this), new ValuesView(((ConcreteMap) this).map, 0, 1));
        }
        return keys;
    }

    @Override
    public final Collection values() {
        Collection values = valuesView;
        if (values == null) {
            values = valuesView = new ValuesView(((ConcreteMap) this).map, 1, 1);
        }
        return values;
    }

    @Override
    public final Set entrySet() {
        Set entries = entrySetView;
        if (entries == null) {
            entries = entrySetView = new EntrySetView(((ConcreteMap) this), ((ConcreteMap) this).map, 1);
        }
        return entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map)) {
            return false;
        }
        Map that = (Map) obj;
        // Delegates to AbstractSetView.equals: the maps are equal when the entry sets have the
        // same size and this side contains all of the other's entries.
        AbstractSetView thisEntrySet = (AbstractSetView) entrySet();
        Set entrySet = that.entrySet();
        return thisEntrySet.equals(entrySet);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int hashCode() {
        Set result = entrySetView;
        if (result == null) {
            // Creates the same entry view that entrySet() caches, so the hash is taken over the
            // same entries that equals compares.
            result = entrySetView = new EntrySetView(((ConcreteMap) this), ((ConcreteMap) this).map, 1);
        }
        return b8.d.t(result);
    }

    @Override
    public final String toString() {
        cc.b0_2.s(1, "size");
        // The min with 1073741824 caps the initial capacity, which here comes to 8 characters; the
        // builder grows as needed.
        StringBuilder builder = new StringBuilder((int) Math.min(1 * 8L, 1073741824L));
        byte first = 1;
        builder.append('{');
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
            // first is 1 only before the first entry, so a separator goes before every later
            // entry, for example {a=1, b=2}.
            if (first == 0) {
                builder.append(", ");
            }
            builder
                    .append(entry.getKey())
                    .append('=')
                    .append(entry.getValue());
            first = 0;
        }
        return builder.append('}').toString();
    }
}
