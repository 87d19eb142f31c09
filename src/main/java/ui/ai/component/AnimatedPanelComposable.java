/*
 * Holds every argument of one AiBottomBar.AnimatedPanel call so the panel can be composed again
 * with the same inputs. When invoke is called with a Composer and an Integer, it replays the
 * stored arguments against that composer and returns Unit. Only the first flag word is altered
 * before the call.
 */
package ui.ai.component;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.jvm.functions.Function1;

public final class AnimatedPanelComposable implements kotlin.jvm.functions.Function2 {
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final boolean isVisible;
    public final boolean hasFocus;
    public final long color;
    public final SoftwareKeyboardController keyboardController;
    public final String text;
    public final String placeholder;
    public final Function1 onTextChange;
    public final kotlin.jvm.functions.Function0 onSubmit;
    public final Modifier modifier;
    /**
     * Compose flag words that go back to AnimatedPanel. changed and changed1 carry the
     * per-parameter change state, and defaults marks which parameters took their default values.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AnimatedPanelComposable(EnterTransition enter, ExitTransition exit, boolean isVisible, boolean hasFocus, long color, SoftwareKeyboardController keyboardController, String text, String placeholder, Function1 onTextChange, kotlin.jvm.functions.Function0 onSubmit, Modifier modifier, int changed, int changed1, int defaults) {
        this.enter = enter;
        this.exit = exit;
        this.isVisible = isVisible;
        this.hasFocus = hasFocus;
        this.color = color;
        this.keyboardController = keyboardController;
        this.text = text;
        this.placeholder = placeholder;
        this.onTextChange = onTextChange;
        this.onSubmit = onSubmit;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed through getClass, so a null Integer throws here. Its
        // value takes no part in the call.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.changed1;
        int i2 = this.defaults;
        // Bit 0 is set on changed before updateChangedFlags normalises it, which forces the
        // replayed call to run rather than skip. changed1 and defaults go through as stored.
        AiBottomBar.AnimatedPanel(this.enter, this.exit, this.isVisible, this.hasFocus, this.color, this.keyboardController, this.text, this.placeholder, this.onTextChange, this.onSubmit, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
