package mapping;

import app.cache.ConfigProvider;

/**
 * Carries one ConfigProvider; value is final and assigned only in the constructor.
 */
public final class SettingsStore {
    public final ConfigProvider value;

    public SettingsStore(ConfigProvider configProvider) {
        this.value = configProvider;
    }
}
