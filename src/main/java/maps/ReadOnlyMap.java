/*
 * A map view over a private copy of its source, kept in the source's iteration order and closed to
 * writes.
 */
package maps;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** An unmodifiable copy of the entries it was built from. */
public final class ReadOnlyMap extends AbstractMap<String, Object> {
    private final Map<String, Object> entries;

    public ReadOnlyMap(Map<String, Object> entries) {
        // The copy means later changes to the source map never show here.
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        // The AbstractMap reads, such as get and size, all go through this set.
        return entries.entrySet();
    }
}
