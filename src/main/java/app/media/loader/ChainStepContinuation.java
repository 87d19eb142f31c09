/*
 * Lets ChainStep.execute resume after suspending: it keeps a SetupLambda and the resume value,
 * flags request, then calls execute on the owning step again.
 */
package app.media.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainStepContinuation extends ContinuationImpl {
    public SetupLambda session;
    public Object loaderConfig;
    public int request;
    public final ChainStep this$0;

    public ChainStepContinuation(ChainStep chainStep, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = chainStep;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.request |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
