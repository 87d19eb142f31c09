package app.config

/** Shared holder whose behaviour depends on [kind]; kind 3 reads the account's data source. */
class ConfigProvider(val target: Any?, val kind: Int)
