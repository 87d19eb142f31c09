/*
 * Keeps the suspended state of PlanRequester.invoke, with an int held across the suspension. On
 * resumption it records the result, sets the sign bit of state and re-enters invoke with this
 * object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {

  public int savedInt;
  public Object result;
  public int state;
  public final PlanRequester driver;

  public ResultContinuation(PlanRequester requester, ContinuationImpl completion) {
    super(completion);
    this.driver = requester;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    state |= 0x80000000;
    return driver.invoke(0, null, this);
  }
}
