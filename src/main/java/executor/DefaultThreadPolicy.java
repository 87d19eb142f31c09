/*
 * Stateless shared singleton that NamedThreadFactory stores as its policy.
 */
package executor;

public final class DefaultThreadPolicy {
    public static final DefaultThreadPolicy instance = new DefaultThreadPolicy();
}
