/*
 * Lets SetupLambda.dispatch resume after suspending: it keeps a ChainStep, records the resume
 * value, flags result and calls dispatch on the owning loader with this continuation.
 */
package app.media.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DispatchContinuation extends ContinuationImpl {
    public ChainStep ImageRequest;
    public Object loaderConfig;
    public int result;
    public final SetupLambda this$0;

    public DispatchContinuation(SetupLambda loader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.dispatch(null, this);
    }
}
