/*
 * Locally stored state read with kotlinx.serialization; when a field is missing, decoding takes
 * its default: consumption allowed, zero count, no sync pending.
 */
package app.calratra.android.data.subscription.model

import kotlinx.serialization.Serializable

import androidx.annotation.Keep

@Serializable
@Keep
data class LocalSubscriptionDTO(
    val userCanConsumeRequest: Boolean = true,
    val consumptionCount: Long = 0,
    val syncRequired: Boolean = false
)
