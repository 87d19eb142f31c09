/*
 * Keeps the suspended state of PlanRepository.fetch. On resumption it records the result and
 * re-enters that method with this object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import repositories.PlanRepository;

public final class PlanRepositoryContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public final PlanRepository repository;

  public PlanRepositoryContinuation(PlanRepository planRepository, ContinuationImpl completion) {
    super(completion);
    this.repository = planRepository;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // Sets the sign bit of state to mark this call as a resumption.
    state |= 0x80000000;
    return repository.fetch(0, this);
  }
}
