/*
 * Wraps one of two deferred actions behind invoke, chosen by which constructor built it. Kind 0
 * hands the stored index to a Function1. Kind 1 removes that index from an Http2Connection's
 * currentPushRequests while holding the connection's lock. Both kinds return Unit.
 */
package pricing;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import http2.ErrorCode;
import http2.Http2Connection;

import kotlin.jvm.functions.Function1;

/**
 * Either passes the stored index to a callback or drops it from the connection's pending push requests.
 */
public final class ActionRunnable implements ActionCallback {
    public final Object target;
    public final int index;
    public final int kind;

    public ActionRunnable(Function1 target, int index) {
        this.kind = 0;
        this.target = target;
        this.index = index;
    }

    public ActionRunnable(Http2Connection target, int index, ErrorCode marker) {
        this.kind = 1;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(index);
                return Unit.INSTANCE;
            }
            default: {
                Http2Connection manager = (Http2Connection) target;
                int getTimer = this.index;
                // The getClass call only forces a NullPointerException when pushObserver is null,
                // and it runs before the removal.
                manager.pushObserver.getClass();
                // Locks on the connection object, so the removal cannot interleave with any other
                // code synchronized on the same connection.
                synchronized (manager) {
                    manager.currentPushRequests.remove(getTimer);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
