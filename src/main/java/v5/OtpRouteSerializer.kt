/*
 * Converts Otp route values to and from kotlinx.serialization's structured format, reusing the
 * route class's own descriptor so element indices 0 to 3 line up with it. Decoding walks whatever
 * element indices the decoder reports until DECODE_DONE, then builds an Otp from the collected
 * values. Encoding writes a field only when the format asks for defaults or the value differs from
 * its default, so the decoder fills skipped fields back in with the same defaults.
 */
package v5

import app.calratra.android.feature.profile.screens.otp.route.Otp
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object OtpRouteSerializer : GeneratedSerializer<Otp> {

    // The route class's own descriptor: elements planId, isProfileCompleted, phoneNumber,
    // remainingTime, all optional.
    override val descriptor: SerialDescriptor = Otp.serializer().descriptor

    /**
     * Order matches the element indices: planId as Int, isProfileCompleted as Boolean, phoneNumber
     * as String, remainingTime as Int.
     */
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
        // Nullable so that an absent phoneNumber can be told apart and replaced by an empty string
        // when the Otp is built.
        var phoneNumber: String? = null
        var remainingTime = 0

        decoding@
        while (true) {
            // The decoder reports elements in whatever order the input holds them, so each branch
            // writes only its own variable.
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

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        composite.endStructure(descriptor)
        // Example: input carrying only remainingTime 30 yields Otp(0, false, "", 30).
        return Otp(planId, isProfileCompleted, phoneNumber ?: "", remainingTime)
    }

    override fun serialize(encoder: Encoder, value: Otp) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)

        // Example: a planId of 0 is skipped unless the format requests defaults, while a planId of
        // 5 is written in every case.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.planId != 0) composite.encodeIntElement(descriptor, 0, value.planId)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.isProfileCompleted) composite.encodeBooleanElement(descriptor, 1, value.isProfileCompleted)
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.phoneNumber != "") composite.encodeStringElement(descriptor, 2, value.phoneNumber)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.remainingTime != 0) composite.encodeIntElement(descriptor, 3, value.remainingTime)
        composite.endStructure(descriptor)
    }
}
