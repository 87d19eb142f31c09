package subtitles

import androidx.media3.common.text.Cue

/** A subtitle as a list of event times, with the cues shown at any time. */
interface TimedTextSource {
    /** Index of the first event after [timeUs], or -1 if there is none. */
    fun nextEventIndex(timeUs: Long): Int
    /**
     * Event indexes run from 0 to eventCount() minus one, and eventTimeAt takes one of these.
     */
    fun eventCount(): Int
    fun eventTimeAt(index: Int): Long
    fun buildItemsFor(pos: Long): List<Cue>
}
