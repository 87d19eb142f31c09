/*
 * Stores the resumed value of a suspended HttpClient.load call and calls load again with null
 * first and itself as the continuation; OR-ing Integer.MIN_VALUE keeps label's low 31 bits.
 */
package pipeline;

import io.ktor.client.HttpClient;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpClient owner;

    public SuspendStepContinuation(HttpClient lazyClient, Continuation continuation) {
        super(continuation);
        this.owner = lazyClient;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
