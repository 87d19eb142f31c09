/*
 * A two-argument callback that resumes $continuation with null; the first argument is ignored, and
 * the second must be a Number or the cast throws.
 */
package app.pdp;

public final class ResumeOnFailure implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CancellableContinuation $continuation;

    public ResumeOnFailure(kotlinx.coroutines.CancellableContinuation pendingContinuation) {
        this.$continuation = pendingContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Resume the waiting caller without an id.
        this.$continuation.resumeWith((Object) null);
        return kotlin.Unit.INSTANCE;
    }
}
