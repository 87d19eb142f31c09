/*
 * Continuation for TaggedAdapter.initAsync: each resume saves the incoming result, sets bit 31 of
 * label, then calls initAsync with this same object, which carries result and label back into the
 * call.
 */
package profile;

import app.bridge.TaggedAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public TaggedAdapter source;
    public Object result;
    public int label;
    public final TaggedAdapter owner;

    public ProfileContinuation(TaggedAdapter owner,
                               ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.initAsync(this);
    }
}
