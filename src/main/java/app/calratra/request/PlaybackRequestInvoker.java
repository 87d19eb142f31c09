/*
 * Callback that, when invoked, builds an updated FullScreenButtonUpdate from the captured one and
 * hands it to the holder's dispatcher for the captured target. It copies in the view model's
 * resolved info and the hint source's enabled flag.
 */
package app.calratra.request;

import events.EventDispatcher;

import viewmodel.InfoModel;
import viewmodel.PdpViewModel;

import dispatch.DispatcherHolder;

import resolve.ResolvedClass;
import resolve.Target;

import hints.HintActionSource;

import kotlin.jvm.functions.Function0;

public final class PlaybackRequestInvoker implements ActionCallback {
    public final DispatcherHolder holder;
    public final Target target;
    public final FullScreenButtonUpdate update;
    public final PdpViewModel viewModel;
    public final HintActionSource source;

    public PlaybackRequestInvoker(DispatcherHolder holder, Target target,
                                  FullScreenButtonUpdate update, PdpViewModel viewModel,
                                  HintActionSource source) {
        this.holder = holder;
        this.target = target;
        this.update = update;
        this.viewModel = viewModel;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        DispatcherHolder holder = this.holder;
        // The holder's dispatcher must be an EventDispatcher, or this cast throws
        // ClassCastException.
        EventDispatcher dispatcher = (EventDispatcher) holder.dispatcher;
        ResolvedClass resolved = this.viewModel.getResolved();
        // With no resolved class yet, info is null and is passed into the copy as null.
        InfoModel info = resolved != null ? resolved.getInfo() : null;

        FullScreenButtonUpdate result
            = FullScreenButtonUpdate.copy(this.update, null, false, null, info, 23);
        result = FullScreenButtonUpdate.copy(result, null, this.source.isEnabled(), null, null, 61);
        return dispatcher.dispatch(this.target, result);
    }
}
