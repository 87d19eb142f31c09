/*
 * Continuation that records the resumed result, sets the top bit of label, and re-enters
 * ConfigSource.fetchConfig with itself, so the suspended call can pick up the state stored in
 * result and label.
 */
package profile;

import config.ConfigSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConfigContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ConfigSource owner;

    public ConfigContinuation(ConfigSource owner,
                              ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.fetchConfig(this);
    }
}
