/*
 * Saves the working values of a suspended LottieCompositionKt.load call. On resume it keeps the
 * result in second, sets the top bit of state and calls load again with only this object filled
 * in, so load can tell a resumption from a fresh call.
 */
package player;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object first;
    public String name;
    public Object item;
    public String reference;
    public Object second;
    public int state;

    public LoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.second = obj;
        this.state |= Integer.MIN_VALUE;
        return LottieCompositionKt.load(null, null, null, null, null, null, this);
    }
}
