package logapi

import api.ApiUrls
import app.calratra.android.data.logs.model.LogEventDTO
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.util.TimeZone

/** Posts app events to `{logsUrl}api/v1/event/`. */
class LogApiClient(private val client: HttpClient, private val apiUrls: ApiUrls) {

    suspend fun logEvent(userId: String, eventName: String, properties: Map<String, Any?>) {
        client.post(apiUrls.getEventUrl()) {
            contentType(ContentType.Application.Json)
            setBody(
                LogEventDTO(
                    userId = userId,
                    eventName = eventName,
                    params = properties.mapValues { it.value?.toString().orEmpty() },
                    timezone = TimeZone.getDefault().id,
                    platform = "android",
                    appStore = "direct",
                    appVersion = "1.1.63",
                )
            )
        }
    }
}
