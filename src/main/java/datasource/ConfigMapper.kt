package datasource

/**
 * Wraps one source under a kind. Kind 10 (the sign-in screen's) wraps the request quota refresher.
 */
class ConfigMapper(val inst: Any, val kind: Int)
