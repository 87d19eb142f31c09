/*
 * Immutable pairing of a long timestamp with a payload object, both stored as given.
 */
package app.ui.layout2;

import app.scheduler.PdpPlayerBottomControllerKt;

public final class TimedPayload {
    public final PdpPlayerBottomControllerKt payload;
    public final long timestamp;

    /**
     * The constructor takes the timestamp first and the payload second.
     */
    public TimedPayload(long timestamp, PdpPlayerBottomControllerKt payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
