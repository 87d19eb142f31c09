/*
 * Writes a new string value into the login view model's state flow. invoke creates a fresh
 * instance holding the string in L$0 and runs invokeSuspend. invokeSuspend copies the current
 * LoginViewState with that value and publishes it as a LoadedState through a compare-and-set retry
 * loop.
 */
package login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import login.state.LoginViewState;

import app.state.LoadedState;
import uistate.UiState;

public final class InputValueUpdater extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final LoginViewModel this$0;

    public InputValueUpdater(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InputValueUpdater inputValueUpdater = new InputValueUpdater(this.this$0, continuation);
        inputValueUpdater.L$0 = obj;
        return inputValueUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InputValueUpdater inputValueUpdater = (InputValueUpdater) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inputValueUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        LoginViewState loginViewState;
        ResultKt.throwOnFailure(obj);
        // L$0 was set by create from invoke's first argument, here cast to String.
        String str = (String) this.L$0;
        MutableStateFlow mutableStateFlow = this.this$0._state;
        // Retries until compareAndSet succeeds, so a change made by another writer between
        // getValue and compareAndSet is re-read rather than overwritten.
        do {
            obj2 = mutableStateFlow.getValue();
            UiState uiState = (UiState) obj2;
            loginViewState = (LoginViewState) uiState.data;
            // With no view data the loop still publishes a LoadedState wrapping null.
            if (loginViewState != null) {
                loginViewState = LoginViewState.copy$default(loginViewState, 0, null, str, false, false, false, 0, 16379);
            }
        } while (!mutableStateFlow.compareAndSet(obj2, new LoadedState(loginViewState)));
        return Unit.INSTANCE;
    }
}
