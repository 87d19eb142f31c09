/*
 * Carries an event name, a string-to-string params map and five more strings as one
 * Gson-serialized record.
 */
package app.calratra.android.data.logs.model

import com.google.gson.annotations.SerializedName

data class LogEventDTO(
    @SerializedName("user_id") val userId: String,
    @SerializedName("event_name") val eventName: String,
    val params: Map<String, String>,
    val timezone: String,
    val platform: String,
    @SerializedName("app_store") val appStore: String,
    @SerializedName("app_version") val appVersion: String,
)
