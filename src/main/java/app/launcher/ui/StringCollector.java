/*
 * Two-argument suspend lambda that forwards each String it receives to the captured
 * HtmlViewFactory.
 */
package app.launcher.ui;

import kotlin.Unit;

import html.HtmlViewFactory;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class StringCollector extends SuspendLambda implements ComposableContent {
    public final HtmlViewFactory $collector;
    public Object L$0;

    public StringCollector(HtmlViewFactory htmlViewFactory, Continuation continuation) {
        super(2, continuation);
        this.$collector = htmlViewFactory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StringCollector stringCollector = new StringCollector(this.$collector, continuation);
        // The incoming value is stored on the fresh instance so invokeSuspend can read it; each
        // call gets its own instance.
        stringCollector.L$0 = obj;
        return stringCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StringCollector stringCollector = (StringCollector) create((String) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it finishes inside this call and Unit is returned
        // whatever it yields.
        stringCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed earlier result is rethrown before the string is passed on.
        ResultKt.throwOnFailure(obj);
        this.$collector.invoke((String) this.L$0);
        return Unit.INSTANCE;
    }
}
