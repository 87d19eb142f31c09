/*
 * Maps a PlanStatus to a UserAiPlanInfo as a two-argument suspend lambda. invoke builds a fresh
 * instance through create, which stores the status in L$0, then runs invokeSuspend at once with
 * Unit. invokeSuspend reads the status back and returns the info object.
 */
package ai2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.calratra.android.domain.ai.model.UserAiPlanInfo;
import app.calratra.android.domain.subscription.model.PlanStatus;

import kotlin.ResultKt;

public final class PlanStatusToAiPlanInfo extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;

    public PlanStatusToAiPlanInfo(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean bool;
        // Rethrows any failure carried by the resume value before the stored status is read.
        ResultKt.throwOnFailure(obj);
        PlanStatus planStatus = (PlanStatus) this.L$0;
        if (planStatus != null) {
            bool = Boolean.valueOf(planStatus.getCanConsumeRequest());
        } else {
            bool = null;
        }
        // requests are allowed when no plan status is known
        return new UserAiPlanInfo(bool != null ? bool.booleanValue() : true);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call gives each status its own L$0 instead of overwriting this one's.
        PlanStatusToAiPlanInfo planStatusToAiPlanInfo = new PlanStatusToAiPlanInfo(2, continuation);
        planStatusToAiPlanInfo.L$0 = obj;
        return planStatusToAiPlanInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlanStatusToAiPlanInfo) create((PlanStatus) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
