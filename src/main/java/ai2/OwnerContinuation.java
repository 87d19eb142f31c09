/*
 * Carries the suspended state of EventDispatcher.dispatch. It saves an EventDispatcher in L$0 and
 * an int in I$1 so they survive the suspension, and resumes by passing itself back to dispatch.
 */
package ai2;

import events.EventDispatcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public final EventDispatcher this$0;
    public int label;
    public EventDispatcher L$0;
    public int I$1;

    public OwnerContinuation(EventDispatcher eventDispatcher, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = eventDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatch(this);
    }
}
