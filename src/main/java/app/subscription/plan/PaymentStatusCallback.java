/*
 * Yields a new Success built from constant arguments each time it runs. It is a one-argument
 * suspend lambda that captures a code, a PlanRepository and a PaymentStatus. create copies the
 * three captured values into a fresh instance bound to the given continuation, and invoke does
 * that and runs it at once.
 */
package app.subscription.plan;

import app.calratra.android.common.network.ApiResponse.Success;
import app.calratra.android.domain.subscription.model.PaymentStatus;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;

import repositories.PlanRepository;

import kotlin.Unit;

public final class PaymentStatusCallback extends SuspendLambda implements Function1 {

  public final PaymentStatus status;
  public final int code;
  public final PlanRepository repository;

  /**
   * The constructor takes code first and status last, unlike the field order. create keeps this
   * order when copying.
   */
  public PaymentStatusCallback(int code, PlanRepository planRepository, Continuation completion, PaymentStatus status) {
    super(1, completion);
    this.status = status;
    this.code = code;
    this.repository = planRepository;
  }

  @Override
  public Continuation create(Continuation completion) {
    PlanRepository planRepository = repository;
    PaymentStatus paymentStatus = status;
    int statusCode = code;
    return new PaymentStatusCallback(statusCode, planRepository, completion, paymentStatus);
  }

  @Override
  public Object invoke(Object completion) {
    return ((PaymentStatusCallback) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The body never suspends and throws only when result carries a failure.
    return new Success<>(null, null, 2, null);
  }

}
