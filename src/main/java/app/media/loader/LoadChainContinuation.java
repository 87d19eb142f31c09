/*
 * Keeps the state of SetupLambda.load across suspension, including the media source, image model,
 * config, fetch result and a step counter. Unlike its siblings it stores the resume value in
 * result, because loaderConfig here is typed LoaderConfig, and it calls the static load with the
 * owner passed first.
 */
package app.media.loader;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import image.fetch.Config;
import image.fetch.SourceFetchResult;

import imaging.ImageModel;
import imaging.LoaderConfig;

import sources.MediaSource;

public final class LoadChainContinuation extends ContinuationImpl {
    public int stepIndex;
    public Object result;
    public int label;
    public MediaSource session;
    public ImageModel mediaSourceConfig;
    public Config imageRequest;
    public Object request;
    public SourceFetchResult fetchResult;
    public LoaderConfig loaderConfig;
    public final SetupLambda this$0;

    public LoadChainContinuation(SetupLambda loader, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as resumed for the state machine.
        this.label |= Integer.MIN_VALUE;
        return SetupLambda.load(this.this$0, null, null, null, null, null, null, this);
    }
}
