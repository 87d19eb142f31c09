/*
 * A map keyed by Class but backed by a map of class names, so classes are loaded only when the
 * entries are listed.
 */
package providers;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A map whose keys are stored as class names and read with classes (Dagger's LazyClassKeyMap). */
public final class ClassKeyMap<V> extends AbstractMap<Class<?>, V> {
    public final Map<String, V> map;
    public final int kind;

    public ClassKeyMap(Map<String, V> map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean containsKey(Object key) {
        // A key that is not a Class is never present; a Class matches by its getName().
        return key instanceof Class && map.containsKey(((Class<?>) key).getName());
    }

    @Override
    public V get(Object key) {
        return key instanceof Class ? map.get(((Class<?>) key).getName()) : null;
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        // A new set is built on each call, so changes made to it never reach the backing map.
        Set<Entry<Class<?>, V>> entries = new HashSet<>();
        for (Entry<String, V> entry : map.entrySet()) {
            try {
                // Class.forName loads each named class, and a name that cannot be loaded becomes
                // an IllegalStateException.
                entries.add(new SimpleImmutableEntry<>(Class.forName(entry.getKey()), entry.getValue()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return entries;
    }
}
