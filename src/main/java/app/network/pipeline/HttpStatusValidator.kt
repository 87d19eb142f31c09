package app.network.pipeline

import app.ads.ProtocolDispatcher
import app.coroutines.resume.EventBus
import support.Logger
import types.TypeToken
import kotlin.reflect.typeOf

class HttpStatusValidator(val eventHandler: EventBus) {
    companion object {
        val logger = Logger(
            "HttpStatusValidatorInterceptor",
            TypeToken(
                HttpStatusValidator::class,
                try {
                    // typeOf can throw where Kotlin reflection is unavailable; the logger then
                    // gets a token with only the class.
                    typeOf<HttpStatusValidator>()
                } catch (e: Throwable) {
                    null
                }
            )
        )
        val FACTORY = ProtocolDispatcher(14)
    }
}
