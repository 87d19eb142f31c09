package ttml

import androidx.media3.common.text.Cue

/** A TTML region: where its cues sit (fractions of the viewport) and their text size. */
class TextRegion(
    @JvmField val id: String,
    @JvmField val position: Float = Cue.DIMEN_UNSET,
    @JvmField val line: Float = Cue.DIMEN_UNSET,
    @JvmField val lineType: Int = Cue.TYPE_UNSET,
    @JvmField val lineAnchor: Int = Cue.TYPE_UNSET,
    @JvmField val width: Float = Cue.DIMEN_UNSET,
    @JvmField val height: Float = Cue.DIMEN_UNSET,
    @JvmField val textSizeType: Int = Cue.TYPE_UNSET,
    @JvmField val textSize: Float = Cue.DIMEN_UNSET,
    @JvmField val verticalType: Int = Cue.TYPE_UNSET,
)
