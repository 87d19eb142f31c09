package app.preferences

/** Reads the AI settings of the AI config source: the same reader as [ai2.AiConfigFetcher]. */
typealias PreferenceReader = ai2.AiConfigFetcher
