/*
 * Restart lambda for the LogObserver composable: it captures the original call's arguments and
 * changed flags, and invoke calls LogObserver again with the Composer it is given. The boxed
 * Integer second argument is unboxed and ignored, and the stored flags are passed instead.
 */
package app.ui.logging;

import results.EmptyResult;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import navigation.Navigator;

public final class LogObserverInvoker implements ComposableContent {
    public final int changedFlags;
    public final ActionCallback content;
    public final boolean debug;
    public final boolean enabled;
    public final boolean logEnabled;
    public final Navigator navigator;
    public final boolean verbose;

    public LogObserverInvoker(Navigator navigator, ActionCallback content, boolean enabled, boolean logEnabled, boolean debug, boolean verbose, int changedFlags) {
        this.navigator = navigator;
        this.content = content;
        this.enabled = enabled;
        this.logEnabled = logEnabled;
        this.debug = debug;
        this.verbose = verbose;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the force bit so the restarted call is not skipped; updateChangedFlags
        // then turns the stored flags into the value passed as the new call's changed argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LogObserver.LogObserver(this.navigator, this.content, this.enabled, this.logEnabled, this.debug, this.verbose, composer, updateChangedFlags);
        return EmptyResult.INSTANCE;
    }
}
