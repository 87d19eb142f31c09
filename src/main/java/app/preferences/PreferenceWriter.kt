package app.preferences

import shared.CompositeSource

/** Writes the AI settings of the AI config source. */
class PreferenceWriter(val source: CompositeSource, val kind: Int)
