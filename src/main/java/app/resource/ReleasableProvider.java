/*
 * Exposes a ReleaseGuard so callers can check release state before use.
 */
package app.resource;

public interface ReleasableProvider {
    ReleaseGuard getReleasable();
}
