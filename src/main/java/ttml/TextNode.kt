package ttml

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Pair
import cues.CueBuilder
import java.util.SortedSet
import java.util.TreeMap

/**
 * One node of a TTML document: an element ([tag], e.g. "p", "span", "br", "div") or, with no tag,
 * a run of [text]. Times are in microseconds; [UNSET] means open-ended. [region] is "" to inherit
 * the parent's region.
 */
class TextNode(
    @JvmField val tag: String?,
    @JvmField val text: String?,
    @JvmField val startTimeUs: Long = UNSET,
    @JvmField val endTimeUs: Long = UNSET,
    @JvmField val styleIds: Array<String>? = null,
    @JvmField val region: String = "",
    @JvmField val imageId: String? = null,
) {
    /**
     * Children are kept in insertion order, which is the order their text is appended and styled.
     */
    @JvmField val children = ArrayList<TextNode>()
    /**
     * Text offsets per region from the last collectCues call. applyStyles reads them, so it must
     * follow collectCues for the same time.
     */
    private val startsByRegion = HashMap<String, Int>()
    private val endsByRegion = HashMap<String, Int>()

    fun addChild(child: TextNode): TextNode = also { children.add(child) }

    /**
     * The start is inclusive and the end exclusive. A node from 1000 to 2000 is active at 1000 but
     * not at 2000.
     */
    fun isActive(timeUs: Long): Boolean =
        (startTimeUs == UNSET || startTimeUs <= timeUs) && (endTimeUs == UNSET || timeUs < endTimeUs)

    /** Adds the start and end times of paragraphs, their content and image divs to [out]. */
    fun collectEventTimes(out: SortedSet<Long>, descendsPNode: Boolean) {
        val isP = tag == "p"
        // Outside a paragraph, only image divs contribute times. Other containers do not.
        if (descendsPNode || isP || (tag == "div" && imageId != null)) {
            if (startTimeUs != UNSET) out.add(startTimeUs)
            if (endTimeUs != UNSET) out.add(endTimeUs)
        }
        children.forEach { it.collectEventTimes(out, descendsPNode || isP) }
    }

    /** Adds (region, image id) of every image div shown at [timeUs]. */
    fun collectImages(timeUs: Long, regionId: String, out: MutableList<Pair<String, String>>) {
        // An empty region inherits the nearest region set above, and children receive the resolved
        // one.
        val r = if (region == "") regionId else region
        // An inactive node hides its whole subtree, including image divs below it.
        if (!isActive(timeUs)) return
        if (tag == "div" && imageId != null) {
            out.add(Pair(r, imageId))
            return
        }
        children.forEach { it.collectImages(timeUs, r, out) }
    }

    /** Appends the text shown at [timeUs] to one builder per region, noting where each node's text lies. */
    fun collectCues(timeUs: Long, descendsPNode: Boolean, regionId: String, builders: TreeMap<String, CueBuilder>) {
        // Cleared first, so a node skipped this time (metadata, text, br or inactive) keeps no
        // stale offsets for applyStyles.
        startsByRegion.clear()
        endsByRegion.clear()
        if (tag == "metadata") return
        val r = if (region == "") regionId else region
        // Text runs and br are added under a paragraph whatever their own times. Only elements are
        // checked with isActive.
        if (tag == null && descendsPNode) {
            textOf(r, builders).append(text)
        } else if (tag == "br" && descendsPNode) {
            textOf(r, builders).append('\n')
        } else if (isActive(timeUs)) {
            // Only regions that already have a builder get a start. A region created by a child
            // has none, and applyStyles starts it at 0.
            builders.forEach { (id, b) -> startsByRegion[id] = (b.text as SpannableStringBuilder).length }
            val isP = tag == "p"
            children.forEach { it.collectCues(timeUs, descendsPNode || isP, r, builders) }
            if (isP) {
                // A paragraph ends its line: trailing spaces are dropped and one newline added.
                val s = textOf(r, builders)
                var end = s.length
                while (end > 0 && s[end - 1] == ' ') end--
                s.delete(end, s.length)
                // An empty paragraph adds no newline, so it leaves no blank line. For example, "Hi
                // " becomes "Hi\n".
                if (s.isNotEmpty() && s[s.length - 1] != '\n') s.append('\n')
            }
            builders.forEach { (id, b) -> endsByRegion[id] = (b.text as SpannableStringBuilder).length }
        }
    }

    /** Spans the text each node placed in [collectCues] with the styles it names. */
    fun applyStyles(timeUs: Long, styles: Map<*, *>, regions: HashMap<String, TextRegion>, regionId: String,
                    builders: TreeMap<String, CueBuilder>) {
        // This uses the same activity test as collectCues, so styling follows the text that was
        // placed.
        if (!isActive(timeUs)) return
        val r = if (region == "") regionId else region
        for ((id, nodeEnd) in endsByRegion) {
            val s = builders[id]?.text as SpannableStringBuilder? ?: continue
            // A paragraph may trim text after a child noted its end, so keep offsets within the text.
            val end = minOf(nodeEnd, s.length)
            // A missing start means the region's builder was created inside this node, so the
            // style covers the text from offset 0.
            val start = minOf(startsByRegion[id] ?: 0, end)
            if (start == end) continue
            styleIds?.forEach { styleId ->
                val style = styles[styleId] as TextStyle? ?: return@forEach
                val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                if (style.bold || style.italic) {
                    // Bold and italic together give one BOLD_ITALIC span, not two separate spans.
                    val face = if (style.bold && style.italic) Typeface.BOLD_ITALIC else if (style.bold) Typeface.BOLD else Typeface.ITALIC
                    s.setSpan(StyleSpan(face), start, end, flags)
                }
                if (style.underline) s.setSpan(UnderlineSpan(), start, end, flags)
                style.color?.let { s.setSpan(ForegroundColorSpan(it), start, end, flags) }
            }
        }
        children.forEach { it.applyStyles(timeUs, styles, regions, r, builders) }
    }

    /**
     * A region's builder is created with an empty SpannableStringBuilder on first use. The casts
     * in this class rely on that type.
     */
    private fun textOf(regionId: String, builders: TreeMap<String, CueBuilder>): SpannableStringBuilder =
        builders.getOrPut(regionId) { CueBuilder().also { it.text = SpannableStringBuilder() } }.text as SpannableStringBuilder

    companion object {
        /**
         * Long.MIN_VALUE + 1. Callers test for it before comparing times.
         */
        const val UNSET = -9223372036854775807L
    }
}
