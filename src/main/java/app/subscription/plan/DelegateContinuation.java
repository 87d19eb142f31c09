/*
 * Keeps the suspended state of SubscriptionStatusLoader.invoke. On resumption it stores the
 * result, sets the sign bit of state and re-enters invoke with this object.
 */
package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelegateContinuation extends ContinuationImpl {

  /**
   * Holds a loader across a suspension.
   */
  public SubscriptionStatusLoader currentDelegate;
  public Object result;
  public int state;
  public final SubscriptionStatusLoader delegate;

  public DelegateContinuation(SubscriptionStatusLoader loader, ContinuationImpl completion) {
    super(completion);
    this.delegate = loader;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    state |= 0x80000000;
    return delegate.invoke(this);
  }
}
