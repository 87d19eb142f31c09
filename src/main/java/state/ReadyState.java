/*
 * Holds a ready state's playing flag, resolutions, subtitles and duration in final fields and
 * treats it as a value: equal when all four match, with a hash built from the same four and a
 * Ready(...) string. The lists themselves stay whatever instances the caller passed in.
 */
package state;

import java.util.ArrayList;
import java.util.List;

import helpers.ComposeNodeHelper;

public final class ReadyState extends com.bumptech.glide.d {
    public final long duration;
    public final boolean isPlaying;
    public final List resolutions;
    public final ArrayList subtitles;

    public ReadyState(boolean isPlaying, List resolutions, ArrayList subtitles, long duration) {
        this.isPlaying = isPlaying;
        this.resolutions = resolutions;
        this.subtitles = subtitles;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadyState)) {
            return false;
        }
        ReadyState other = (ReadyState) o;
        // Both lists are dereferenced, so a null list in this object throws NullPointerException
        // here and in hashCode.
        return this.isPlaying == other.isPlaying && this.resolutions.equals(other.resolutions) && this.subtitles.equals(other.subtitles) && this.duration == other.duration;
    }

    @Override
    public final int hashCode() {
        // Folds the flag, resolutions and subtitles in order with multiplier 31, then adds
        // duration folded to an int; e.g. duration 0x100000002 gives 1 xor 2, so 3 is added.
        int hash1 = (this.subtitles.hashCode() + ((this.resolutions.hashCode() + ((this.isPlaying ? 1231 : 1237) * 31)) * 31)) * 31;
        long durationValue = this.duration;
        return hash1 + ((int) (durationValue ^ (durationValue >>> 32)));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ready(isPlaying=");
        sb.append(this.isPlaying);
        sb.append(", resolutions=");
        sb.append(this.resolutions);
        sb.append(", subtitles=");
        sb.append(this.subtitles);
        sb.append(", duration=");
        // Passes duration, the closing parenthesis and the builder to ComposeNodeHelper.appendLong
        // and returns its result.
        return ComposeNodeHelper.appendLong(this.duration, ")", sb);
    }
}
