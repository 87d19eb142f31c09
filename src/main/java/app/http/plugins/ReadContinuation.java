/*
 * Holds a chart entry, a throwable and an int across suspension; on resume it records the value in
 * loaderConfig and sets bit 31 of imageRequest.
 */
package app.http.plugins;

import com.google.android.gms.internal.measurement.f2_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import entries.ChartEntry;

public final class ReadContinuation extends ContinuationImpl {
    public ChartEntry MediaSource;
    public Throwable exception;
    public Object loaderConfig;
    public int imageRequest;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.imageRequest |= Integer.MIN_VALUE;
        return f2_2.z(null, null, null, this);
    }
}
