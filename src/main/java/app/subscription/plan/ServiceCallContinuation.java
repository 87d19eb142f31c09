/*
 * Keeps the suspended state of PlanFetcher.invoke. On resumption it records the result, sets the
 * sign bit of state and re-enters invoke with this object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {

  public Object result;
  public int state;
  public final PlanFetcher service;

  public ServiceCallContinuation(PlanFetcher fetcher, ContinuationImpl completion) {
    super(completion);
    this.service = fetcher;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    state |= 0x80000000;
    return service.invoke(this);
  }
}
