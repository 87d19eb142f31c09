package app.search

import ai.AiViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound no-argument function reference; [kind] selects which target on the receiver is called
 * (6: AiViewModel.completeAssistanceAudio, 7: AiViewModel.resetAudioAnswering).
 */
class SettingsFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        // Only kinds 6 and 7 are handled; any other kind throws IllegalStateException when
        // invoked, not when the reference is built.
        return when (kind) {
            // A receiver that is not an AiViewModel throws ClassCastException.
            6 -> (receiver as AiViewModel).completeAssistanceAudio()
            7 -> (receiver as AiViewModel).resetAudioAnswering()
            else -> error("SettingsFunctionReference kind $kind is not built")
        }
    }
}
