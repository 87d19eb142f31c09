/*
 * Volatile release flag; ensureNotReleased throws IllegalStateException once it is set.
 */
package app.resource;

public final class ReleaseGuard {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
