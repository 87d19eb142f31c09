/*
 * Keeps the state of a batch step across suspension: the load source, config, fetch result, loader
 * config, a list and two int counters. On resume it saves the value in loaderConfig, flags label
 * and re-enters J1_2.z with this object.
 */
package app.media.loader;

import com.google.android.gms.internal.measurement.J1_2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import image.fetch.Config;
import image.fetch.SourceFetchResult;

import imaging.LoaderConfig;

import java.util.List;

public final class BatchContinuation extends ContinuationImpl {
    public int ImageSource;
    public Object loaderConfig;
    public int label;
    public LoadSource mediaSourceConfig;
    public Config imageRequest;
    public SourceFetchResult request;
    public LoaderConfig session;
    public List result;
    public int index;

    public BatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.label |= Integer.MIN_VALUE;
        return J1_2.z(null, null, null, null, this);
    }
}
