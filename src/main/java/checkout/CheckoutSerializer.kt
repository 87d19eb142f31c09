@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout

import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for Checkout. All eight elements are optional, so input may carry any subset of them
 * in any order.
 */
object CheckoutSerializer : GeneratedSerializer<Checkout> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("app.calratra.android.feature.purchase.screen.checkout.route.Checkout", this, 8).apply {
            addElement("orderId", isOptional = true)
            addElement("planId", isOptional = true)
            addElement("planPrice", isOptional = true)
            addElement("duration", isOptional = true)
            addElement("totalRequest", isOptional = true)
            addElement("originalPrice", isOptional = true)
            addElement("finalPrice", isOptional = true)
            addElement("availableGateways", isOptional = true)
        }

    /**
     * Order must match the element indices in the descriptor; element 7 reuses the serializer from
     * Checkout's own table.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        Checkout.`$childSerializers`[7],
    )

    /**
     * Absent elements keep the placeholder values below, and their bit in seen stays clear.
     */
    override fun deserialize(decoder: Decoder): Checkout {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = Checkout.`$childSerializers`

        // Bit n of seen marks element n as present.
        var seen = 0
        // These placeholders only stand for real data where the matching bit in seen is set.
        var orderId = 0
        var planId = 0
        var planPrice: String? = null
        var duration: String? = null
        var totalRequest: String? = null
        var originalPrice: String? = null
        var finalPrice: String? = null
        var availableGateways: List<Any?>? = null

        var decoding = 1
        while (decoding != 0) {
            // Any index outside 0..7 throws UnknownFieldException rather than being skipped.
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> decoding = 0
                0 -> {
                    orderId = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    planId = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    planPrice = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    duration = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    totalRequest = composite.decodeStringElement(descriptor, 4)
                    // 0x10 is 1 shl 4; each element n sets 1 shl n, up to 0x80 for element 7.
                    seen = seen or 0x10
                }
                5 -> {
                    originalPrice = composite.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    finalPrice = composite.decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    // The value decoded so far is handed back, so a repeated element reaches the
                    // decoder with its earlier value.
                    availableGateways = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        serializers[7] as KSerializer<Any?>,
                        availableGateways,
                    ) as List<Any?>?
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }

        // Called only after DECODE_DONE, so the whole structure has been read.
        composite.endStructure(descriptor)
        // Argument order follows the constructor: seen first, then the elements by index, then
        // null.
        return Checkout(
            seen,
            orderId,
            planId,
            planPrice,
            duration,
            totalRequest,
            originalPrice,
            finalPrice,
            availableGateways,
            null,
        )
    }

    /**
     * Element writing is delegated to write$Self between beginStructure and endStructure.
     */
    override fun serialize(encoder: Encoder, value: Checkout) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        Checkout.`write$Self`(value, composite, descriptor)
        composite.endStructure(descriptor)
    }
}
