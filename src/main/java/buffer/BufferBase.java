/*
 * Abstract base type with no members, state or behavior.
 */
package buffer;

public abstract class BufferBase {
}
