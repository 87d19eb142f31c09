/*
 * Decodes a Checkout element by element from a kotlinx.serialization Decoder. It uses the
 * descriptor of Checkout's own generated serializer, so element indices 0 to 7 match that class's
 * fields: two Ints, five Strings and a list of Strings, in the order given by childSerializers.
 * Elements may arrive in any order or not at all. Missing Ints stay 0, missing Strings become
 * empty strings and a missing list becomes empty. Encoding goes straight to Checkout's generated
 * serializer, so both directions share one element layout.
 */
package checkout

import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@OptIn(InternalSerializationApi::class)
object CheckoutSerializer : GeneratedSerializer<Checkout> {
    /**
     * Taking the descriptor from Checkout.serializer() keeps the element indices decoded below the
     * same as the ones written by serialize.
     */
    override val descriptor: SerialDescriptor = Checkout.serializer().descriptor

    /**
     * The position of each entry must match its element index. Only index 7 is looked up here, to
     * decode the list.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        Int.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        ListSerializer(String.serializer()),
    )

    override fun deserialize(decoder: Decoder): Checkout {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = childSerializers()

        // Bit n of seen marks element n as present.
        var seen = 0
        var orderId = 0
        var planId = 0
        var planPrice: String? = null
        var duration: String? = null
        var totalRequest: String? = null
        var originalPrice: String? = null
        var finalPrice: String? = null
        var availableGateways: List<Any?>? = null

        var decoding = 1
        // decodeElementIndex returns the elements that are present in whatever order the format
        // gives them. The loop ends only on DECODE_DONE.
        while (decoding != 0) {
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
                    // The current list is passed as the previous value, so a repeated element 7 is
                    // decoded with the earlier list available to the serializer.
                    availableGateways = composite.decodeSerializableElement(
                        descriptor,
                        7,
                        serializers[7] as KSerializer<Any?>,
                        availableGateways,
                    ) as List<Any?>?
                    seen = seen or 0x80
                }

                else -> throw SerializationException("An unknown field for index $elementIndex")
            }
        }

        composite.endStructure(descriptor)
        // Defaults are filled in here, so absent fields produce 0, "" or an empty list rather than
        // an error. Each list item is cast to String.
        return Checkout(
            orderId,
            planId,
            planPrice ?: "",
            duration ?: "",
            totalRequest ?: "",
            originalPrice ?: "",
            finalPrice ?: "",
            availableGateways?.map { it as String } ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: Checkout) {
        // Encoding is handed to Checkout's generated serializer unchanged.
        Checkout.serializer().serialize(encoder, value)
    }
}
