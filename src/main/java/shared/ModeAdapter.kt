package shared

/** Reads [source] in one mode (7: the assistance stream, 1: the session stream). */
class ModeAdapter(val source: Any?, val mode: Int)
