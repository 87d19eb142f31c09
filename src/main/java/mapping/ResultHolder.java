/*
 * Immutable holder for one ConfigProvider, kept in its final value field.
 */
package mapping;

import app.cache.ConfigProvider;

public final class ResultHolder {
    public final ConfigProvider value;

    public ResultHolder(ConfigProvider configProvider) {
        this.value = configProvider;
    }
}
