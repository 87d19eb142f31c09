/*
 * Combines two immutable lists and the captured discounted flag into a PricingDetail. invoke
 * copies the flag into a fresh instance, stores the first argument as monthly and the second as
 * yearly, and runs the body at once. The body never suspends.
 */
package app.subscription.plan;

import app.calratra.android.domain.subscription.model.PricingDetail;

import kotlin.jvm.functions.Function3;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

public final class PricingDetailMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public final boolean discounted;
  public ImmutableList monthly;
  public ImmutableList yearly;

  public PricingDetailMapper(boolean discounted, Continuation completion) {
    super(3, completion);
    this.discounted = discounted;
  }

  @Override
  public Object invoke(Object first, Object second, Object completion) {
    ImmutableList monthlyItems = (ImmutableList) first;
    ImmutableList yearlyItems = (ImmutableList) second;
    Continuation continuation = (Continuation) completion;
    PricingDetailMapper mapper = new PricingDetailMapper(discounted, continuation);
    mapper.monthly = monthlyItems;
    mapper.yearly = yearlyItems;
    // The new instance, not this one, receives the lists, so this object keeps no arguments
    // between calls.
    return mapper.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // PricingDetail receives the lists in argument order, first then second. Either list may be
    // null if the caller passed null.
    return new PricingDetail(monthly, yearly, discounted);
  }

}
