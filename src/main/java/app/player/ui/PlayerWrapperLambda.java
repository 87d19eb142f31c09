/*
 * Captures the arguments of one PlayerAnimatedSection call (two ints, a flag, a modifier and a
 * content function) and repeats that call with the given Composer when invoked. The Integer
 * argument is only cast and null-checked, and its value is discarded.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PlayerWrapperLambda implements kotlin.jvm.functions.Function2 {
    /**
     * firstValue and secondValue are passed on unchanged in that order; nothing here bounds or
     * compares them.
     */
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 content;
    /**
     * For example, a captured changed of 4 reaches updateChangedFlags as 5.
     */
    public final int changed;
    public final int defaults;

    public PlayerWrapperLambda(int firstValue, int secondValue, boolean flag, Modifier modifier, kotlin.jvm.functions.Function2 content, int changed, int defaults) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Forwards every captured argument, with bit 0 of changed forced and the flags updated,
        // like the recompose-style wrappers.
        PlayerControllerKt.PlayerAnimatedSection(this.firstValue, this.secondValue, this.flag, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
