/*
 * Keeps the suspended state of PaymentRepository.fetchStatus, including a PaymentStatus held
 * across the suspension. On resumption it records the result and re-enters fetchStatus with this
 * object.
 */
package app.subscription.plan;

import app.calratra.android.domain.subscription.model.PaymentStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repositories.PaymentRepository;

public final class PaymentStatusContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public PaymentStatus status;
  public final PaymentRepository repository;

  public PaymentStatusContinuation(PaymentRepository paymentRepository, ContinuationImpl completion) {
    super(completion);
    this.repository = paymentRepository;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // Sets the sign bit of state to mark this call as a resumption.
    state |= 0x80000000;
    return repository.fetchStatus(null, this);
  }
}
