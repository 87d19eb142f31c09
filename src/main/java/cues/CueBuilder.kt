package cues

import androidx.media3.common.text.Cue

/** Builds one cue: its text and, from WebVTT settings, its line, position, size and alignment. */
class CueBuilder(private val builder: Cue.Builder = Cue.Builder()) {
    var text: CharSequence? = null

    fun build(): Cue = builder.setText(text ?: "").build()
}
