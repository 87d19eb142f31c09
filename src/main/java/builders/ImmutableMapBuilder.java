package builders;

import java.util.LinkedHashMap;

import maps.ReadOnlyMap;

/** Collects entries in order and builds a read-only map of them. */
public final class ImmutableMapBuilder {
    private final LinkedHashMap<String, Object> entries;

    public ImmutableMapBuilder(int expectedSize) {
        // Insertion order is kept. A repeated key replaces its value but keeps its first position.
        this.entries = new LinkedHashMap<>(expectedSize);
    }

    public ImmutableMapBuilder put(String key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ReadOnlyMap build() {
        return new ReadOnlyMap(entries);
    }
}
