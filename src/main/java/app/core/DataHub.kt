/*
 * Holds a parsed TTML tree and answers subtitle queries over it. The constructor stores the root
 * node, regions, images and a read-only styles map in untyped fields. It also flattens the root's
 * event times into a sorted LongArray in extra. nextEventIndex, eventTimeAt and eventCount all
 * index into that array. buildItemsFor walks the tree at one position to gather image and text
 * cues, then places each text cue by its region and trims its whitespace.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.SpannableStringBuilder
import android.util.Base64
import android.util.Pair
import cues.CueBuilder
import androidx.media3.common.text.Cue
import cues.CueData
import java.util.Collections
import java.util.SortedSet
import java.util.TreeMap
import java.util.TreeSet
import subtitles.TimedTextSource
import ttml.RemovableSpan
import ttml.TextNode
import ttml.TextRegion
import util.ArraySearch

/**
 * A parsed TTML document as a timed subtitle: the root node, its styles, regions and embedded
 * images, and the sorted times at which its cues change. (The shrinker merged library roles into
 * this class; they are kept out of the build in DataHub.library.kt.)
 */
class DataHub: TimedTextSource {
    /**
     * Root TextNode. The other fields hold the regions (secondary), the images by id (tertiary),
     * the sorted event times (extra) and the styles (label); each is cast back to its type where
     * used.
     */
    @JvmField
    val primary: Any?

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var extra: Any? = null

    @JvmField
    var label: Any? = null

    /**
     * Keeps the root node with its styles, regions and images, and collects the sorted event times.
     */
    constructor(root: TextNode, styles: HashMap<*, *>, regions: HashMap<*, *>, images: HashMap<*, *>) {
        this.primary = root
        this.secondary = regions
        this.tertiary = images
        this.label = Collections.unmodifiableMap(styles)
        // The TreeSet drops duplicate times and keeps them ascending, so the copied array is
        // sorted for the index lookups.
        val longs: SortedSet<Long> = TreeSet()
        root.collectEventTimes(longs, false)
        val array = LongArray(longs.size)
        var i = 0
        val longSet: Iterator<Long> = longs.iterator()
        while (longSet.hasNext()) {
            val aLong = longSet.next()
            array[i] = aLong
            i++
        }
        this.extra = array
    }

    override fun nextEventIndex(timeUs: Long): Int {
        val times = extra as LongArray
        val index = ArraySearch.ceilingIndex(times, timeUs, false)
        // An index at or past the array end means no event follows timeUs, reported as -1.
        return if (index >= times.size) -1 else index
    }

    override fun eventTimeAt(index: Int): Long {
        return (extra as LongArray)[index]
    }

    override fun buildItemsFor(pos: Long): List<Cue> {
        val root: TextNode = (primary as TextNode)
        val all4s = ArrayList<Pair<String, String>>()
        // Each collected pair holds a region id first and an image id second.
        root.collectImages(pos, root.region, all4s)
        // TreeMap keeps region ids in sorted order, so text cues are emitted in that order after
        // all image cues.
        val iMap = TreeMap<String, CueBuilder>()
        root.collectCues(pos, false, root.region, iMap)
        val upi = secondary as HashMap<String, TextRegion>
        root.applyStyles(pos, label as Map<*, *>, upi, root.region, iMap)
        val texts: MutableList<Cue> = ArrayList()
        all4s.forEach {
            // An image id with no entry in the image map yields no cue.
            val s = (tertiary as HashMap<*, *>)[it.second] as String?
            if (s != null) {
                // Flag 0 selects Base64 DEFAULT decoding.
                val decode: ByteArray = Base64.decode(s, 0)
                val bitmap: Bitmap? = BitmapFactory.decodeByteArray(decode, 0, decode.size)
                // The region must exist; a missing id throws here.
                val scale = upi[it.first]!!
                texts.add(
                    CueData(
                        null,
                        null,
                        null,
                        bitmap,
                        scale.line,
                        0,
                        scale.lineAnchor,
                        scale.position,
                        0,
                        Int.MIN_VALUE,
                        -3.4028235E38f,
                        scale.width,
                        scale.height,
                        false,
                        -16777216,
                        scale.verticalType,
                        0.0f
                    )
                )
            }
        }
        iMap.forEach {
            // Each map entry is keyed by region id, and that region supplies the cue's placement.
            val scale = upi[it.key]!!
            val text = it.value
            val s: SpannableStringBuilder = text.text as SpannableStringBuilder

            // delete the text covered by removable spans
            for (t in s.getSpans(0, s.length, RemovableSpan::class.java)) {
                s.replace(s.getSpanStart(t), s.getSpanEnd(t), "")
            }

            var i = 0
            // Collapses each run of spaces to one: for "a   b", i=1 gives start=2 and end=4, so
            // delete(1,3) leaves "a b".
            while (i < s.length) {
                if (s[i] == ' ') {
                    val start = i + 1
                    var end = start
                    while (end < s.length && s[end] == ' ') end++
                    if (end - start > 0) s.delete(i, i + end - start)
                }
                i++
            }

            // After collapsing, at most one leading space can remain.
            if (s.isNotEmpty() && s[0] == ' ') {
                s.delete(0, 1)
            }

            i = 0
            while (i < s.length - 1) {
                // Drops the single space that can follow a line break.
                if (s[i] == '\n' && s[i + 1] == ' ') {
                    s.delete(i + 1, i + 2)
                }
                i++
            }

            if (s.isNotEmpty() && s[s.length - 1] == ' ') {
                s.delete(s.length - 1, s.length)
            }

            i = 0
            while (i < s.length - 1) {
                // Drops the single space before a line break; deleting at i moves the newline to
                // i, and i++ then steps past it.
                if (s[i] == ' ' && s[i + 1] == '\n') {
                    s.delete(i, i + 1)
                }
                i++
            }

            // Only one trailing newline is removed.
            if (s.isNotEmpty() && s[s.length - 1] == '\n') {
                s.delete(s.length - 1, s.length)
            }

            // Region placement and size are copied onto the builder before it builds the cue.
            text.line = scale.line
            text.lineType = scale.lineType
            text.lineAnchor = scale.lineAnchor
            text.position = scale.position
            text.size = scale.width
            text.textSize = scale.textSize
            text.textSizeType = scale.textSizeType
            text.verticalType = scale.verticalType
            texts.add(text.build())
        }
        return texts
    }

    override fun eventCount(): Int {
        return (extra as LongArray).size
    }
}
