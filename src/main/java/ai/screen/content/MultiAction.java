/*
 * Zero-argument action whose switch index picks one of four behaviours, reading four untyped slots
 * whose meaning changes per branch. Branch 0 cancels thinking or runs one of two callbacks. Branch
 * 1 builds PaddingValues from four Dp states. Branch 2 hands text to a callback or copies it, then
 * hides a text toolbar. The default branch sets a flag and a timestamp and then launches an
 * activity. Each constructor fills the slots in its own order, so the constructor chosen must
 * match the branch.
 */
package ai.screen.content;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.TextToolbar;
import androidx.compose.ui.unit.Dp;

import app.calratra.android.domain.common.model.model.AppSpace;
import app.calratra.android.domain.common.model.model.AppSpaceAiType;

import assistant.model.AiViewState;
import kotlin.jvm.functions.Function1;
import app.state.StateWrapper;
import util.BooleanUtils;
import ai.AiViewModel;

public final class MultiAction implements kotlin.jvm.functions.Function0 {

    /**
     * 1 means padding, 3 (or any value other than 0, 1 or 2) means launch, and 0 and 2 are
     * reachable only through the five-argument constructor.
     */
    public final int switchIndex;
    public final Object stateA;
    public final Object stateB;
    public final Object stateD;
    public final Object stateC;

    /**
     * Used for the launch branch: p1 becomes the flag set to true, p2 the timestamp holder, p3 the
     * launcher state and p4 the input state.
     */
    public MultiAction(MutableState p1, MutableLongState p2, State p3, State p4) {
        this.switchIndex = 3;
        this.stateA = p1;
        this.stateB = p2;
        this.stateC = p3;
        this.stateD = p4;
    }

    /**
     * Slot mapping here is start to stateC, top to stateA, end to stateB and bottom to stateD;
     * invoke reads them back in that same mapping.
     */
    public MultiAction(State start, State top, State end, State bottom) {
        this.switchIndex = 1;
        this.stateC = start;
        this.stateA = top;
        this.stateB = end;
        this.stateD = bottom;
    }

    @Override
    public final Object invoke() {
        switch (this.switchIndex) {
            case 0:
                AiViewState aiState = (AiViewState) ((StateWrapper) ((State) stateC).getValue()).data;
                // A null AiViewState reaches orFalse as null rather than as a Boolean.
                boolean isShowing = BooleanUtils.orFalse(aiState != null ? Boolean.valueOf(aiState.isShowingContentResult) : null);
                AiViewModel vm = (AiViewModel) stateA;
                if (isShowing) {
                    vm.chatState.cancelThinking();
                } else {
                    AppSpace space = vm.getCurrentSpace();
                    AppSpaceAiType type = space != null ? space.getAiType() : null;
                    // A null space or a non-VOD type both fall through to stateD.
                    if (type == AppSpaceAiType.VOD) {
                        ((kotlin.jvm.functions.Function0) stateB).invoke();
                    } else {
                        ((kotlin.jvm.functions.Function0) stateD).invoke();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                float start = ((Dp) ((State) stateC).getValue()).unbox_impl();
                float top = ((Dp) ((State) stateA).getValue()).unbox_impl();
                float end = ((Dp) ((State) stateB).getValue()).unbox_impl();
                float bottom = ((Dp) ((State) stateD).getValue()).unbox_impl();
                // Argument order is start, top, end, bottom, matching the four Dp values read
                // above.
                return PaddingKt.PaddingValues_a9UjIt4(start, top, end, bottom);
            case 2:
                Function1 onOption = (Function1) stateA;
                String text = (String) stateB;
                // When no option callback is provided, the text goes to the clipboard through the
                // Context in stateD.
                if (onOption != null) {
                    onOption.invoke(text);
                } else {
                    Context context = (Context) stateD;
                    BooleanUtils.copyToClipboard(context, text);
                }
                ((TextToolbar) stateC).hide();
                return kotlin.Unit.INSTANCE;
            default:
                ((MutableState) stateA).setValue(Boolean.TRUE);
                // The flag and the timestamp are written before the launch, so they are already
                // set when the launcher starts.
                long timestamp = System.currentTimeMillis();
                ((MutableLongState) stateB).setLongValue(timestamp);
                Object uri = ((State) stateC).getValue();
                ManagedActivityResultLauncher launcher = (ManagedActivityResultLauncher) uri;
                Object uriString = ((State) stateD).getValue();
                // The value of stateD is cast to String, so it must hold a String or null.
                launcher.launch((String) uriString);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * p3 goes into stateD and p4 into stateC, the reverse of their order in the argument list.
     */
    public MultiAction(Object p1, Object p2, Object p3, Object p4, int index) {
        this.switchIndex = index;
        this.stateA = p1;
        this.stateB = p2;
        this.stateD = p3;
        this.stateC = p4;
    }
}
