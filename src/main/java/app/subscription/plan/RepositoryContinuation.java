package app.subscription.plan;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import subscription.quota.RequestQuotaRefresher;

/**
 * Resumption state for the subscription repository's quota refresh (refreshRequestQuota); previous
 * is held here across the suspension.
 */
public final class RepositoryContinuation extends ContinuationImpl {

  public RequestQuotaRefresher previous;
  public Object result;
  public int state;
  public final RequestQuotaRefresher repository;

  public RepositoryContinuation(RequestQuotaRefresher subscriptionRepository, ContinuationImpl completion) {
    super(completion);
    this.repository = subscriptionRepository;
  }

  @Override
  public Object invokeSuspend(Object value) {
    result = value;
    // The sign bit marks the state as resumed before the fetch is re-entered.
    state |= 0x80000000;
    return repository.refreshRequestQuota(this);
  }
}
