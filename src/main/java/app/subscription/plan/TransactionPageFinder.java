/*
 * Picks a page from a ProfileConfig's page list. When the captured status is SUCCESS it takes the
 * first page of type TRANSACTION_SUCCESS, and otherwise the first of type TRANSACTION_FAILED.
 * create copies the status into a fresh instance that holds the config. invoke builds and runs
 * such an instance at once, and the body never suspends.
 */
package app.subscription.plan;

import app.calratra.android.domain.common.model.model.PageDetail;
import app.calratra.android.domain.profile.model.ProfileConfig;
import app.calratra.android.domain.subscription.model.PaymentStatus;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import page.PageType;

import kotlin.Unit;

public final class TransactionPageFinder extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object input;
  public final PaymentStatus status;

  public TransactionPageFinder(PaymentStatus status, Continuation completion) {
    super(2, completion);
    this.status = status;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    TransactionPageFinder finder = new TransactionPageFinder(status, completion);
    finder.input = value;
    return finder;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    // The parameters are reused as locals, but the effect is create followed by invokeSuspend with
    // Unit. A value that is not a ProfileConfig throws ClassCastException.
    completion = TransactionPageFinder.this.create((ProfileConfig) value, (Continuation) completion);
    value = (TransactionPageFinder) completion;
    completion = Unit.INSTANCE;
    return ((TransactionPageFinder) value).invokeSuspend((Object) completion);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    ProfileConfig config = (ProfileConfig) this.input;
    PaymentStatus currentStatus = status;
    PaymentStatus success = PaymentStatus.SUCCESS;
    Object found = null;
    // This compares enum identity, so any status other than SUCCESS, null included, takes the
    // failure branch.
    if (currentStatus == success) {
      if (config != null) {
        Iterable pageList = config.getPages();
        if (pageList != null) {
          for (Object page : pageList) {
            // Every element is cast to PageDetail. The first match ends the search, so later pages
            // of the same type are ignored.
            if (((PageDetail) page).getType() == PageType.TRANSACTION_SUCCESS) {
              found = page;
              break;
            }
          }

          return (PageDetail) found;
        }
      }
    } else if (config != null) {
      Iterable pageList = config.getPages();
      if (pageList != null) {
        for (Object page : pageList) {
          if (((PageDetail) page).getType() == PageType.TRANSACTION_FAILED) {
            found = page;
            break;
          }
        }

        return (PageDetail) found;
      }
    }

    // This returns null when the config or its page list is null.
    return found;
  }

}
