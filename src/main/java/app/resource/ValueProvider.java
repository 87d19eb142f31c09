/*
 * Supplies an untyped value on demand through one provide call.
 */
package app.resource;

public interface ValueProvider {
    Object provide();
}
