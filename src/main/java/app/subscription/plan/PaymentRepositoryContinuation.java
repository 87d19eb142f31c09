/*
 * Keeps the suspended state of PaymentRepository.fetchTransaction. On resumption it records the
 * result and re-enters that method with this object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repositories.PaymentRepository;

public final class PaymentRepositoryContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public final PaymentRepository repository;

  public PaymentRepositoryContinuation(PaymentRepository paymentRepository, ContinuationImpl completion) {
    super(completion);
    this.repository = paymentRepository;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // Sets the sign bit of state to mark this call as a resumption.
    state |= 0x80000000;
    return repository.fetchTransaction(0, this);
  }
}
