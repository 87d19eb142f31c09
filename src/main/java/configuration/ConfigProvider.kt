package configuration

/**
 * Shared holder whose behaviour depends on [kind]; [target] is the store the selected variant
 * reads: kind 1 the signed-in user's session store, kind 4 the assistance store.
 */
class ConfigProvider(val target: Any?, val kind: Int)
