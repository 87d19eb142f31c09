package app.buffer

/**
 * A segment of a buffer.
 *
 * <p>Each segment is a circularly-linked list node referencing the following and
 * preceding segments.
 *
 * <p>The underlying byte array of a segment may be shared with other segments. When a
 * segment's byte array is shared, its byte array may not be moved or written.
 */
class Segment {
    /** The backing byte array */
    @JvmField
    val data: ByteArray

    /**
     * The next byte of application data byte to read in this segment.
     */
    @JvmField
    var pos: Int = 0

    /**
     * The first byte of available data ready to be written to.
     */
    @JvmField
    var limit: Int = 0

    /**
     * True if this segment shares the underlying byte array with other segments. When this is true, the
     * byte array may not be written to.
     */
    @JvmField
    var shared: Boolean

    /** True if this segment created its byte array, such that it can be written to. */
    @JvmField
    val owner: Boolean

    /**
     * The next and prev segments forming a circularly-linked list.
     */
    @JvmField
    var next: Segment? = null
    @JvmField
    var prev: Segment? = null

    /**
     * Creates a new segment.
     * This segment owns its data, such that it can be written to.
     */
    constructor() {
        // Fixed capacity that writeTo also uses as its compaction limit.
        this.data = ByteArray(8192)
        this.owner = true
        this.shared = false
    }

    /**
     * Creates a new segment that shares the data in {@code data}.
     * This segment does not own its data, such that it cannot be written to.
     */
    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        this.owner = false
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor.
     * Returns null if this was the only segment in the list.
     */
    fun pop(): Segment? {
        // A node whose next is itself is the only one in the ring, so no successor is returned.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        // Clearing the links means a later push or pop on this detached node fails on the !!
        // instead of corrupting the old ring.
        next = null
        prev = null
        return result
    }

    /**
     * Appends `segment` after this segment in the circularly-linked list.
     */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // Requires this segment to already be in a ring; a fresh segment with a null next fails
        // here.
        next!!.prev = segment
        next = segment
    }

    /**
     * Returns a new segment that shares the underlying byte array with this. Adjusting pos and limit
     * are safe but writing is forbidden. This also marks the current segment as shared.
     */
    fun share(): Segment {
        // Once both segments view the same array, the original must also stop being a write or
        // compaction target.
        shared = true
        return Segment(data, pos, limit, true)
    }

    /**
     * Moves `byteCount` bytes from this segment to `sink`.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        // Only a segment that created its array may have bytes copied into it.
        check(sink.owner) {"only owner can write"}

        // Not enough room at the end of sink: shift its data to the front first.
        if (sink.limit + byteCount > 8192) {
            // Compacting rewrites the array in place, which other segments sharing it would see,
            // so a shared sink cannot make room this way.
            if (sink.shared) throw IllegalArgumentException()
            // Compacting moves the unread bytes to index 0, so the room that counts is the unread
            // length plus byteCount. Example: pos 100, limit 8000, byteCount 200 gives 8100, which
            // fits after the shift.
            if (sink.limit + byteCount - sink.pos > 8192) throw IllegalArgumentException()
            // Source and destination are the same array; the copy moves the range [pos, limit)
            // down to start at 0.
            sink.data.copyInto(
                destination = sink.data,
                destinationOffset = 0,
                startIndex = sink.pos,
                endIndex = sink.limit,
            )
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // Copy the bytes to the end of sink.
        data.copyInto(
            destination = sink.data,
            destinationOffset = sink.limit,
            startIndex = pos,
            endIndex = pos + byteCount,
        )
        sink.limit += byteCount
        // Advancing pos consumes the moved bytes from this segment; its array is never written
        // here, so a shared source is allowed.
        pos += byteCount
    }
}
