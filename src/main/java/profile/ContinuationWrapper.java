/*
 * Continuation for ProfileLoader.loadProfile: on resume it stores the result, sets the top bit of
 * label and calls loadProfile again with itself as the continuation.
 */
package profile;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public ProfileLoader source;
    public Object result;
    public int label;
    public final ProfileLoader owner;

    public ContinuationWrapper(ProfileLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.loadProfile(this);
    }
}
