/*
 * Static argument checks that throw IndexOutOfBoundsException with a message naming the first bad
 * bound. verifyCopy chooses its message by testing the start, then the end, then their order, and
 * builds bound messages with outOfBoundsMessage.
 */
package app.receiver;

/** Index checks of the immutable collections. */
public final class AsyncImageComponents {
    private AsyncImageComponents() {
    }

    public static void checkIndex(int index, int size) {
        // Valid indices run from 0 to size - 1, so a size of 0 rejects every index.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0 ? "index (" + index + ") must not be negative" : "index (" + index + ") must be less than size (" + size + ")");
        }
    }

    /** start and end must make a range within 0..size. */
    public static void verifyCopy(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            // With start 2, end 1 and size 5, both bounds are in range, so the message says the
            // end is less than the start.
            throw new IndexOutOfBoundsException(start < 0 || start > size ? outOfBoundsMessage(start, size, "start index")
                    : end < 0 || end > size ? outOfBoundsMessage(end, size, "end index")
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    public static String outOfBoundsMessage(int index, int size, String desc) {
        return index < 0 ? desc + " (" + index + ") must not be negative" : desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
