/*
 * Keeps the state of a suspended PdpRepository.fetch call. On resume it records the outcome, sets
 * the top bit of label and calls fetch again with nulls and this object, so fetch continues from
 * where it stopped.
 */
package related2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RelatedResumer extends ContinuationImpl {
    public int label;
    public Object result;
    public final PdpRepository owner;

    public RelatedResumer(PdpRepository pdpRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = pdpRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, null, this);
    }
}
