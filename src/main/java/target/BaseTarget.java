/*
 * Gives targets a fixed Integer.MIN_VALUE width and height, a slot for the current request, and
 * empty lifecycle and removeCallback hooks. Subclasses must supply onLoadFailed, onResourceReady
 * and the rest of Target, and may override clear.
 */
package target;

import request.LottieLambda;
import request.PdpPlayerBottomControllerKt;

import util.PdpPlayerContent;

public abstract class BaseTarget implements Target {
    public final int height;
    public PdpPlayerBottomControllerKt request;
    public final int width;

    public BaseTarget() {
        // If PdpPlayerContent.isValidSize rejects Integer.MIN_VALUE for both sides, construction
        // throws IllegalArgumentException naming both values.
        if (PdpPlayerContent.isValidSize(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE);
    }

    @Override
    public void clear() {
    }

    @Override
    public final void getSize(LottieLambda lottieLambda) {
        // Answers at once with the stored size and keeps no reference to the callback, so
        // removeCallback has nothing to undo.
        lottieLambda.onSizeReady(this.width, this.height);
    }

    @Override
    public final PdpPlayerBottomControllerKt getRequest() {
        // Stays null until setRequest is called.
        return this.request;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void removeCallback(LottieLambda lottieLambda) {
    }

    @Override
    public final void setRequest(PdpPlayerBottomControllerKt pdpPlayerBottomControllerKt) {
        this.request = pdpPlayerBottomControllerKt;
    }
}
