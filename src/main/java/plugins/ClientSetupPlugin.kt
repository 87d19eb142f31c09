package plugins

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.Url

/**
 * The back end's fixed hosts (config.example, backend.example) are sent to the server named by the
 * JVM system property calratra.server (e.g. http://127.0.0.1:8080) when it is set.
 */
val ClientSetupPlugin = createClientPlugin("ClientSetupPlugin") {
    onRequest { request, _ ->
        val server = System.getProperty("calratra.server")
        // Read per request, so setting the property at runtime affects later requests.
        if (server != null && request.url.host.endsWith(".example")) {
            val target = Url(server)
            request.url.protocol = target.protocol
            request.url.host = target.host
            // With no port in the property, the scheme's default applies, such as 443 for https.
            request.url.port = target.port
        }
    }
}
