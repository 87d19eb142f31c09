/*
 * Holds the inputs of one AiBottomBar.StateTransition call and replays that call against the
 * Composer passed to invoke. The inputs are the assistant state, the enter and exit transitions,
 * visibility, a duration, the waveform value, the speech callbacks and the modifier. Every stored
 * value is forwarded unchanged apart from the first flag word.
 */
package ui.ai.component;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.calratra.android.core.utils.model.AssistantStateType;

import kotlin.jvm.functions.Function1;

public final class StateTransitionComposable implements kotlin.jvm.functions.Function2 {
    public final AssistantStateType state;
    public final EnterTransition enter;
    public final ExitTransition exit;
    public final boolean isVisible;
    /**
     * Passed through as a raw long; nothing here converts or checks it.
     */
    public final long durationMillis;
    public final ub.b_2 waveform;
    /**
     * isSpeaking and onTranscription are both Function1 and adjacent in the call, as are the two
     * Function0 speech callbacks after them. Their order must follow StateTransition's parameters.
     */
    public final Function1 isSpeaking;
    public final Function1 onTranscription;
    public final kotlin.jvm.functions.Function0 onSpeechDone;
    public final kotlin.jvm.functions.Function0 onSpeechError;
    public final Modifier modifier;
    /**
     * Three flag words are needed because StateTransition takes more parameters than one word
     * covers.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;

    public StateTransitionComposable(AssistantStateType state, EnterTransition enter, ExitTransition exit, boolean isVisible, long durationMillis, ub.b_2 waveform, Function1 isSpeaking, Function1 onTranscription, kotlin.jvm.functions.Function0 onSpeechDone, kotlin.jvm.functions.Function0 onSpeechError, Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3) {
        this.state = state;
        this.enter = enter;
        this.exit = exit;
        this.isVisible = isVisible;
        this.durationMillis = durationMillis;
        this.waveform = waveform;
        this.isSpeaking = isSpeaking;
        this.onTranscription = onTranscription;
        this.onSpeechDone = onSpeechDone;
        this.onSpeechError = onSpeechError;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is only null-checked through getClass; its value is ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The three flag words are passed in stored order after the composer; the first gains the force bit.
        int i = this.changedFlags2;
        int i2 = this.changedFlags3;
        // Unlike most sibling replay classes, changedFlags is not passed through
        // updateChangedFlags after bit 0 is set.
        AiBottomBar.StateTransition(this.state, this.enter, this.exit, this.isVisible, this.durationMillis, this.waveform, this.isSpeaking, this.onTranscription, this.onSpeechDone, this.onSpeechError, this.modifier, composer, this.changedFlags | 1, i, i2);
        return kotlin.Unit.INSTANCE;
    }
}
