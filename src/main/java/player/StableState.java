/*
 * Extends ReadableState without adding members, so it only tags a type.
 */
package player;

public interface StableState extends ReadableState {
}
