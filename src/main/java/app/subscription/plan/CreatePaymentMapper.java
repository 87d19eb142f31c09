/*
 * Turns a CreatePaymentDTO into a CreatePaymentModel carrying its payment URL and the option
 * captured at construction. create copies option into a fresh instance that holds the input.
 * invoke builds and runs such an instance at once, and the body never suspends.
 */
package app.subscription.plan;

import app.calratra.android.data.subscription.model.CreatePaymentDTO;
import app.calratra.android.domain.subscription.model.CreatePaymentModel;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class CreatePaymentMapper extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object input;
  public final int option;

  public CreatePaymentMapper(int option, Continuation completion) {
    super(2, completion);
    this.option = option;
  }

  @Override
  public Continuation create(Object input, Continuation completion) {
    CreatePaymentMapper mapper = new CreatePaymentMapper(option, completion);
    mapper.input = input;
    return mapper;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    // A value that is not a CreatePaymentDTO throws ClassCastException here. A null value passes
    // the cast and is handled in invokeSuspend.
    return

            ((CreatePaymentMapper)
                    this.create((CreatePaymentDTO) value, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    CreatePaymentDTO payment = (CreatePaymentDTO) input;
    String paymentUrl = null;
    if (payment != null) {
      paymentUrl = payment.getPaymentUrl();
    }

    // A null DTO and a null URL both become the empty string, so the model's URL is never null.
    return new CreatePaymentModel(paymentUrl == null ? "" : paymentUrl, option);
  }

}
