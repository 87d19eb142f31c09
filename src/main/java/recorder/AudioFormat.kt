package recorder

/** The voice recorder's output formats; the ordinal picks which recorder a stop ends. */
enum class AudioFormat { AAC, FLAC, PCM }
