/*
 * Restart lambda for CalratraBaseLayout. It captures the twelve layout arguments and three flag
 * masks at construction. When invoked with a composer, it repeats the call with those values and
 * ignores the second argument. All fields are final and set once.
 */
package app.ui.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.calratra.android.domain.common.model.model.AppSpace;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;

/**
 * Re-invokes CalratraBaseLayout with the captured arguments when its scope recomposes.
 */
public final class CalratraBaseLayoutLambda implements Function2 {
    public final AppSpace $action;
    public final Function2 $bottomContent;
    public final ImmutableList $bottomState;
    public final Function2 $content;
    public final Modifier $innerPadding;
    /**
     * These two Function1 fields keep their type arguments: $onAction takes an AppSpace and
     * $spaces takes a Boolean. The other function fields are raw.
     */
    public final Function1<AppSpace, Unit> $onAction;
    public final Function0 $onBackClick;
    public final Function0 $onSearchClick;
    public final Function1<Boolean, Unit> $spaces;
    public final boolean $topState;
    public final ImmutableList $topText;
    public final Function3 $topContent;
    /**
     * Two changed masks, $$changed and $$changed1, are captured because the target takes two, and
     * $$default is the third mask.
     */
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;

    /**
     * Each argument is stored in the field of the same name, regardless of the field declaration
     * order.
     */
    public CalratraBaseLayoutLambda(ImmutableList topText, ImmutableList bottomState, AppSpace action, Function0 onSearchClick, Function0 onBackClick, Function2 content, Function1 onAction, Modifier innerPadding, boolean topState, Function1 spaces, Function2 bottomContent, Function3 topContent, int changed, int changed1, int defaults) {
        this.$topText = topText;
        this.$bottomState = bottomState;
        this.$action = action;
        this.$onSearchClick = onSearchClick;
        this.$onBackClick = onBackClick;
        this.$content = content;
        this.$onAction = onAction;
        this.$innerPadding = innerPadding;
        this.$topState = topState;
        this.$spaces = spaces;
        this.$bottomContent = bottomContent;
        this.$topContent = topContent;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Only the first mask gets bit 0 set before updateChangedFlags. The second mask goes
        // through updateChangedFlags as is, and $$default is passed unchanged. The arguments
        // follow the constructor order.
        CalratraBaseLayoutKt.CalratraBaseLayout(this.$topText, this.$bottomState, this.$action, this.$onSearchClick, this.$onBackClick, this.$content, this.$onAction, this.$innerPadding, this.$topState, this.$spaces, this.$bottomContent, this.$topContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$$changed1), this.$$default);
        return Unit.INSTANCE;
    }
}
