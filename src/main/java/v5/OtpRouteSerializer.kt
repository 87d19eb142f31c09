package v5

import app.calratra.android.feature.profile.screens.otp.route.Otp
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
public object OtpRouteSerializer : GeneratedSerializer<Otp> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("app.calratra.android.feature.profile.screens.otp.route.Otp", this, 4).apply {
            addElement(name = "planId", isOptional = true)
            addElement(name = "isProfileCompleted", isOptional = true)
            addElement(name = "phoneNumber", isOptional = true)
            addElement(name = "remainingTime", isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Boolean.serializer(), String.serializer(), Int.serializer())
    }

    override fun deserialize(decoder: Decoder): Otp {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)

        // Bitmask of the decoded elements; absent ones take the constructor's defaults.
        var seen = 0
        var planId = 0
        var isProfileCompleted = false
        // Stays null when phoneNumber is absent; the seen bit 4 stays clear in that case.
        var phoneNumber: String? = null
        var remainingTime = 0

        decoding@
        while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@decoding

                0 -> {
                    planId = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    isProfileCompleted = composite.decodeBooleanElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    phoneNumber = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    remainingTime = composite.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        // Otp receives the seen mask so absent elements can take their constructor defaults; the
        // trailing null fills the extra constructor parameter.
        return Otp(seen, planId, isProfileCompleted, phoneNumber, remainingTime, null)
    }

    override fun serialize(encoder: Encoder, value: Otp) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // Writing is delegated to Otp's generated writer, which decides which fields are emitted.
        Otp.`write$Self$profile_directProductionRelease`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
