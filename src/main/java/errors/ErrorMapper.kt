package errors

/** Maps a failed call to what the user is told; [kind] picks the mapping (22: remote config). */
class ErrorMapper(val kind: Int)
