/*
 * Request body listing content ids; with no SerializedName, Gson uses the property name ids as the
 * JSON key.
 */
package app.calratra.android.data.pdp.model.collector.resume

import androidx.annotation.Keep

@Keep
data class LastWatchTimeBodyDTO(
    val ids: List<String>
)
