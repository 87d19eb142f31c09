/*
 * Extracts the plans questions list from a ProfileConfig as an immutable list. create stores the
 * input in a fresh instance. invoke builds and runs such an instance at once, and the body never
 * suspends.
 */
package app.subscription.plan;

import app.calratra.android.domain.profile.model.ProfileConfig;

import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.collections.immutable.ExtensionsKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import java.util.List;

public final class ProfilePlansMapper extends SuspendLambda implements Function2<Object, Object, Object> {

  public Object input;

  @Override
  public Continuation create(Object value, Continuation completion) {
    ProfilePlansMapper mapper = new ProfilePlansMapper(2, completion);
    mapper.input = value;
    return mapper;
  }

  @Override
  public Object invoke(Object value, Object completion) {
    // A value that is not a ProfileConfig throws ClassCastException, while null passes the cast.
    return ((ProfilePlansMapper) this.create((ProfileConfig) value, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    ProfileConfig config = (ProfileConfig) input;
    List plansQuestions = null;
    if (config != null) {
      plansQuestions = config.getPlansQuestionsDTO();
    }

    // A null config or a null questions list gives an empty immutable list instead of null.
    return ExtensionsKt.toImmutableList((Iterable) (plansQuestions == null ? EmptyList.INSTANCE : plansQuestions));
  }


  public ProfilePlansMapper(int arity, Continuation completion) {
    super(arity, completion);
  }
}
