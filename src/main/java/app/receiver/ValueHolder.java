/*
 * Immutable wrapper holding one FullScreenButtonUpdate reference, set at construction.
 */
package app.receiver;

public final class ValueHolder {
    public final FullScreenButtonUpdate value;

    public ValueHolder(FullScreenButtonUpdate value) {
        this.value = value;
    }
}
