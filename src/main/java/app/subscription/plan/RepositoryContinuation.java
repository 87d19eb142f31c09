package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import subscriptions.SubscriptionRepository;

/**
 * Resumption state for the repository fetch; previous is held here across the suspension.
 */
public final class RepositoryContinuation extends ContinuationImpl {

  public SubscriptionRepository previous;
  public Object result;
  public int state;
  public final SubscriptionRepository repository;

  public RepositoryContinuation(SubscriptionRepository subscriptionRepository, ContinuationImpl completion) {
    super(completion);
    this.repository = subscriptionRepository;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // The sign bit marks the state as resumed before the fetch is re-entered.
    state |= 0x80000000;
    return repository.fetch(this);
  }
}
