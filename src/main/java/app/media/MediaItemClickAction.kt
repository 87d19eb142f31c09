package app.media

import app.preferences.PreferenceWriter
import shared.CompositeSource

/** What the assistant does with a tapped media result, over the AI config source (kind 16). */
class MediaItemClickAction(val kind: Int, val source: CompositeSource, val writer: PreferenceWriter)
