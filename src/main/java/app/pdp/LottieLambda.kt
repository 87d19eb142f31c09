/*
 * Adapts the view model's ads tracking method to the AdsTrackerFunction interface so it can be
 * passed as a player callback.
 */
package app.pdp

import callbacks.AdsTrackerFunction

// Forwards ads tracking events to the view model
class LottieLambda(
    private val receiver: PdpViewModel,
) : AdsTrackerFunction {
    override operator fun invoke(
        sourceId: String,
        widthDp: Float,
        heightDp: Float,
        enabled: Boolean,
        contentTitle: String,
    ) {
        // Named arguments keep heightDp and widthDp matched even though the call lists them in a
        // different order from invoke.
        receiver.adsTracker(
            sourceId = sourceId,
            heightDp = heightDp,
            widthDp = widthDp,
            enabled = enabled,
            contentTitle = contentTitle,
        )
    }
}
