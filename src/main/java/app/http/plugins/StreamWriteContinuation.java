/*
 * Keeps an output stream across suspension for ChannelBodyWriter.writeTo; on resume it saves the
 * value, sets the sign bit of mediaSourceConfig and calls writeTo again with this continuation.
 */
package app.http.plugins;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.io.OutputStream;

public final class StreamWriteContinuation extends ContinuationImpl {
    public OutputStream user;
    public Object loaderConfig;
    public int mediaSourceConfig;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.mediaSourceConfig |= Integer.MIN_VALUE;
        return ChannelBodyWriter.writeTo(null, null, null, this);
    }
}
