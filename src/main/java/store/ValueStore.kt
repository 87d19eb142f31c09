package store

/** Values read by index through property delegates. */
interface ValueStore {
    /**
     * Each delegate reads the slot at its own index, so every index must lie within this array.
     */
    val values: Array<Any?>
}
