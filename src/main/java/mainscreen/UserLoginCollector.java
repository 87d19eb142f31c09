/*
 * Reacts to each emitted UserModel by reporting two flags to a callback: whether the access token
 * is non-empty and whether isLogin is true. create stores the emitted value in user on a fresh
 * instance, and invokeSuspend reads it back and calls onLoginChanged once without suspending.
 */
package mainscreen;

import kotlin.Unit;

import app.calratra.android.domain.user.model.UserModel;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UserLoginCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the instance built by the constructor leaves it null, so invokeSuspend
     * must run on an instance made by create.
     */
    public Object user;
    public final Function2 onLoginChanged;

    public UserLoginCollector(Function2 fullScreenButtonUpdate, Continuation continuation) {
        super(2, continuation);
        this.onLoginChanged = fullScreenButtonUpdate;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UserLoginCollector collector = new UserLoginCollector(this.onLoginChanged, continuation);
        collector.user = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserLoginCollector collector = (UserLoginCollector) create((UserModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserModel userModel = (UserModel) this.user;
        // A user with token "" and isLogin true reports (false, true); a null token throws before
        // the callback runs.
        this.onLoginChanged.invoke(Boolean.valueOf(userModel.getAccessToken().length() > 0), Boolean.valueOf(userModel.isLogin()));
        return Unit.INSTANCE;
    }
}
