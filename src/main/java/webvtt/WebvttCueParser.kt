/*
 * Builds media3 cues from WebVTT cue headers. parseCueSettings fills a WebvttCueBuilder from a
 * header's settings. parseCueText strips markup from the cue body. toCueBuilder then turns the
 * settings and text into a CueBuilder. Settings it cannot read keep the builder's defaults.
 */
package webvtt

import android.text.Layout
import androidx.media3.common.text.Cue
import cues.CueBuilder
import java.util.regex.Pattern
import androidx.media3.extractor.text.webvtt.WebvttCssStyle
import androidx.media3.extractor.text.webvtt.WebvttCueParser as Media3CueParser

/** The settings of one WebVTT cue (line, position, size, align) and its text. */
class WebvttCueBuilder {
    var text: CharSequence? = null
    var line: Float = Cue.DIMEN_UNSET
    var position: Float = Cue.DIMEN_UNSET
    /**
     * Full width (1f) unless a size setting gives a percentage.
     */
    var size: Float = 1f
    /**
     * Centre unless an align setting chooses otherwise.
     */
    var alignment: Layout.Alignment? = Layout.Alignment.ALIGN_CENTER

    fun toCueBuilder(): CueBuilder {
        // The line is always passed as a fraction, so "line:90%" places the cue at 0.9 of the
        // viewport. Unset values are passed through as DIMEN_UNSET.
        val builder = Cue.Builder().setLine(line, Cue.LINE_TYPE_FRACTION).setPosition(position).setSize(size)
            .setTextAlignment(alignment)
        // The text is copied onto the wrapping CueBuilder after the settings.
        return CueBuilder(builder).also { it.text = text }
    }
}

object WebvttCueParser {
    /**
     * The cue header pattern is taken from media3's own WebVTT parser.
     */
    val cuePattern: Pattern = Media3CueParser.CUE_HEADER_PATTERN

    /** The cue's text without its markup: tags such as <b> or <v Bob> dropped, entities decoded. */
    fun parseCueText(id: String?, markup: String, styles: List<WebvttCssStyle>): CharSequence =
        markup.replace(Regex("<[^>]*>"), "").replace("&lt;", "<").replace("&gt;", ">")
            .replace("&nbsp;", "\u00A0").replace("&amp;", "&")

    /** Reads "name:value" settings separated by spaces, e.g. "line:90% align:start"; unknown ones are skipped. */
    fun parseCueSettings(settings: String, info: WebvttCueBuilder) {
        // Splits on single spaces or tabs. Doubled separators give empty strings, which match no
        // setting.
        for (setting in settings.split(' ', '\t')) {
            // A setting with no ':' gets an empty name and is skipped. The value is everything
            // after the first ':'.
            val name = setting.substringBefore(':', "")
            val value = setting.substringAfter(':', "")
            // For line and position, only the part before ',' counts, so "line:90%,end" gives 0.9.
            // A line given as a plain number has no '%' and leaves line unchanged. Any align value
            // other than start, left, end or right, "middle" included, gives centre.
            when (name) {
                "line" -> percent(value.substringBefore(','))?.let { info.line = it }
                "position" -> percent(value.substringBefore(','))?.let { info.position = it }
                "size" -> percent(value)?.let { info.size = it }
                "align" -> info.alignment = when (value) {
                    "start", "left" -> Layout.Alignment.ALIGN_NORMAL
                    "end", "right" -> Layout.Alignment.ALIGN_OPPOSITE
                    else -> Layout.Alignment.ALIGN_CENTER
                }
            }
        }
    }

    /**
     * "90%" gives 0.9f. "abc%" and "90" give null, so the setting is left alone.
     */
    private fun percent(value: String): Float? =
        if (value.endsWith("%")) value.dropLast(1).toFloatOrNull()?.div(100f) else null
}
