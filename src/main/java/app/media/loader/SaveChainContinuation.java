/*
 * Keeps the state of SetupLambda.save across suspension: image model, config, request, fetch
 * result, loader config and a step counter. On resume it stores the value in loaderConfig, flags
 * label and calls save on the owner again.
 */
package app.media.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import image.fetch.Config;
import image.fetch.SourceFetchResult;

import imaging.ImageModel;
import imaging.LoaderConfig;

public final class SaveChainContinuation extends ContinuationImpl {
    public Object loaderConfig;
    public int label;
    public ImageModel result;
    public Config imageRequest;
    public Object request;
    public SourceFetchResult imageSource;
    public LoaderConfig session;
    public int stepIndex;
    public final SetupLambda this$0;

    public SaveChainContinuation(SetupLambda loader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.loaderConfig = obj;
        // Flags the call as resumed for the state machine.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, null, null, null, null, this);
    }
}
