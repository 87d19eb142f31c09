/*
 * Runs a stored callback once inside a coroutine, but only when enabled is true. create copies the
 * captured flag and State into a fresh instance bound to the given continuation. invoke does that
 * and runs the body at once, and the body never suspends.
 */
package app.player.compose;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class DisposeEffectCoroutine extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

  public final boolean enabled;
  public final State stateRef;

  public DisposeEffectCoroutine(boolean enabled, State stateRef, Continuation completion) {
    super(2, completion);
    this.enabled = enabled;
    this.stateRef = stateRef;
  }

  @Override
  public Continuation create(Object value, Continuation completion) {
    return new DisposeEffectCoroutine(enabled, stateRef, completion);
  }

  @Override
  public Object invoke(Object scope, Object completion) {
    return ((DisposeEffectCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    // The State is read here, at run time, so the callback called is whichever Function0 it holds
    // at that moment. A value of another type throws ClassCastException.
    if (enabled) {
      ((kotlin.jvm.functions.Function0) stateRef.getValue()).invoke();
    }

    return Unit.INSTANCE;
  }
}
