package ai2;

import config.ConfigProvider;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for ConfigProvider.fetchConfig; this$0 is the provider that owns the suspended call.
 */
public final class SourceContinuation extends ContinuationImpl {
    public Object result;
    public final ConfigProvider this$0;
    public int label;

    public SourceContinuation(ConfigProvider configProvider, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = configProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back into fetchConfig makes it continue from the stored label, not
        // restart.
        return this.this$0.fetchConfig(this);
    }
}
