package app.listing

import app.request.AccountRequestSource
import app.upload.UploadClient
import subscription.quota.RequestQuotaRefresher

/**
 * Kind hub: 5 is the orders repository for payment verification (its [second] part is the
 * [AccountRequestSource] the orders are read through); 18 wraps the upload client.
 */
class ListingRepository(val kind: Int, val first: Any?, val second: Any?) {
    /**
     * This form puts the source first and leaves second null, so reading orders on an instance
     * built this way throws.
     */
    constructor(source: Any?, kind: Int) : this(kind, source, null)

    /** Kind 5: the subscription repository orders are looked up in. */
    val orders: RequestQuotaRefresher get() = (second as AccountRequestSource).repository

    /** Kind 18: sends the user's FCM token to the back end; true when it was taken. */
    suspend fun sendFcmToken(token: String, userId: String): Boolean = (first as UploadClient).sendFcmToken(token, userId)
}
