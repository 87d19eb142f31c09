/*
 * Exposes a media3 Cue.Builder as mutable properties. Each getter reads the wrapped builder and
 * each setter writes straight to it, while text is held apart until build.
 */
package cues

import androidx.media3.common.text.Cue

/** Builds one cue: its text and, from WebVTT or TTML settings, its line, position, size, text size and alignment. */
class CueBuilder(private val builder: Cue.Builder = Cue.Builder()) {
    var text: CharSequence? = null
    /**
     * media3 sets line and lineType together, so this setter passes the current lineType back in.
     * The lineType and textSize setters do the same.
     */
    var line: Float get() = builder.line; set(v) { builder.setLine(v, builder.lineType) }
    var lineType: Int get() = builder.lineType; set(v) { builder.setLine(builder.line, v) }
    var lineAnchor: Int get() = builder.lineAnchor; set(v) { builder.setLineAnchor(v) }
    var position: Float get() = builder.position; set(v) { builder.setPosition(v) }
    var size: Float get() = builder.size; set(v) { builder.setSize(v) }
    var textSize: Float get() = builder.textSize; set(v) { builder.setTextSize(v, builder.textSizeType) }
    var textSizeType: Int get() = builder.textSizeType; set(v) { builder.setTextSize(builder.textSize, v) }
    var verticalType: Int get() = builder.verticalType; set(v) { builder.setVerticalType(v) }

    /**
     * A null text becomes an empty string before the Cue is made.
     */
    fun build(): Cue = builder.setText(text ?: "").build()
}
