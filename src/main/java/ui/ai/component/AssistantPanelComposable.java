/*
 * Captures the full argument list of AiBottomBar.AssistantPanel, so the panel can be recomposed
 * with identical inputs. The list includes the RowScope the panel was first composed in, the
 * keyboard and focus callbacks, and the current assistant state. invoke casts its first argument
 * to the Composer, checks the second for null, and forwards everything else unchanged except the
 * first flag word.
 */
package ui.ai.component;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.calratra.android.core.utils.model.AssistantStateType;

import kotlin.jvm.functions.Function1;

public final class AssistantPanelComposable implements kotlin.jvm.functions.Function2 {
    /**
     * The RowScope is kept and handed back, so the replayed call runs in the same row scope as the
     * first composition.
     */
    public final RowScope rowScope;
    public final int sampleCount;
    public final long color;
    public final boolean enabled;
    public final boolean isKeyboardShown;
    public final boolean hasFocus;
    public final String text;
    public final String placeholder;
    public final SoftwareKeyboardController keyboardController;
    public final ub.b_2 waveform;
    public final Function1 onTextChange;
    public final Function1 onSubmit;
    public final kotlin.jvm.functions.Function0 onOpenKeyboard;
    public final kotlin.jvm.functions.Function0 onClearFocus;
    public final kotlin.jvm.functions.Function0 onToggleKeyboard;
    public final Function1 onStateAction;
    /**
     * Forwarded as-is. Any choice of content by state happens inside AssistantPanel, not here.
     */
    public final AssistantStateType state;
    public final Modifier modifier;
    /**
     * The three flag words go to AssistantPanel's trailing int parameters in stored order:
     * changed, changed1, then defaults. Swapping them would misreport which arguments changed or
     * were defaulted.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public AssistantPanelComposable(RowScope rowScope, int sampleCount, long color, boolean enabled, boolean isKeyboardShown, boolean hasFocus, String text, String placeholder, SoftwareKeyboardController keyboardController, ub.b_2 waveform, Function1 onTextChange, Function1 onSubmit, kotlin.jvm.functions.Function0 onOpenKeyboard, kotlin.jvm.functions.Function0 onClearFocus, kotlin.jvm.functions.Function0 onToggleKeyboard, Function1 onStateAction, AssistantStateType state, Modifier modifier, int changed, int changed1, int defaults) {
        this.rowScope = rowScope;
        this.sampleCount = sampleCount;
        this.color = color;
        this.enabled = enabled;
        this.isKeyboardShown = isKeyboardShown;
        this.hasFocus = hasFocus;
        this.text = text;
        this.placeholder = placeholder;
        this.keyboardController = keyboardController;
        this.waveform = waveform;
        this.onTextChange = onTextChange;
        this.onSubmit = onSubmit;
        this.onOpenKeyboard = onOpenKeyboard;
        this.onClearFocus = onClearFocus;
        this.onToggleKeyboard = onToggleKeyboard;
        this.onStateAction = onStateAction;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer raises ClassCastException here. A null second
        // argument throws at getClass, before any composition.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed is passed inline with bit 0 forced and normalised, while changed1 and defaults
        // are read into locals and reach the call unmodified.
        int i = this.changed1;
        int i2 = this.defaults;
        // Argument order must match AssistantPanel exactly, because neighbours share types. There
        // are three Function0 callbacks (open keyboard, clear focus, toggle keyboard) and three
        // Function1 callbacks (text change, submit, state action). A reorder would still compile
        // but wire the wrong callback.
        AiBottomBar.AssistantPanel(this.rowScope, this.sampleCount, this.color, this.enabled, this.isKeyboardShown, this.hasFocus, this.text, this.placeholder, this.keyboardController, this.waveform, this.onTextChange, this.onSubmit, this.onOpenKeyboard, this.onClearFocus, this.onToggleKeyboard, this.onStateAction, this.state, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
