package Q0;

import androidx.media3.extractor.BinarySearchSeeker;

/** A binary search seeker built from a timestamp converter and a {@link Seeker}. */
public class b_2 extends BinarySearchSeeker {
    /**
     * Every argument goes unchanged to BinarySearchSeeker; the floor and ceiling pairs bound the
     * first search window in time and in bytes.
     */
    public b_2(BinarySearchSeeker.DefaultSeekTimestampConverter converter, Seeker seeker, long durationUs,
            long floorTimePosition, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition,
            long approxBytesPerFrame, int minimumSearchRange) {
        super(converter, seeker, durationUs, floorTimePosition, ceilingTimePosition, floorBytePosition,
                ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
    }

    /** The library's timestamp seeker, visible outside its package. */
    public interface Seeker extends TimestampSeeker {
    }
}
