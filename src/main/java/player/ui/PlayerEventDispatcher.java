/*
 * Routes a player event to one of four captured handlers, chosen by the event's runtime type.
 */
package player.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import state.ChatState;
import state.EmptyState;
import state.ErrorState;
import state.ModelState;

import tls.IndexChangeCollector;

public final class PlayerEventDispatcher {
    public final Function1 $onChatReceived;
    public final kotlin.jvm.functions.Function0 $onEnd;
    public final Function1 $onError;
    public final Function1 $onModelState;

    public PlayerEventDispatcher(Function1 function1, Function1 function12, kotlin.jvm.functions.Function0 actionCallback, Function1 function13) {
        this.$onChatReceived = function1;
        this.$onModelState = function12;
        this.$onEnd = actionCallback;
        this.$onError = function13;
    }

    /**
     * Checks run in a fixed order and at most one handler fires: chat, then model state, then
     * empty, then error. An empty event calls onEnd with no argument, while the others pass the
     * event itself. Null or any other type matches nothing and is ignored.
     */
    public final void dispatch(IndexChangeCollector indexChangeCollector) {
        if (indexChangeCollector instanceof ChatState) {
            this.$onChatReceived.invoke(indexChangeCollector);
            return;
        }
        if (indexChangeCollector instanceof ModelState) {
            this.$onModelState.invoke(indexChangeCollector);
        } else if (indexChangeCollector instanceof EmptyState) {
            this.$onEnd.invoke();
        } else if (indexChangeCollector instanceof ErrorState) {
            this.$onError.invoke(indexChangeCollector);
        }
    }
}
