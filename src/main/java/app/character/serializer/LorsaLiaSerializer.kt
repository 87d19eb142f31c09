/*
 * Converts LorsaLia values to and from kotlinx.serialization formats. Decoding reads the two
 * elements in whatever order the format reports them. It records which ones were present in a bit
 * mask, which it passes to the LorsaLia constructor. Encoding hands field writing to LorsaLia's
 * own write method, called between beginStructure and endStructure. The element indices in the
 * descriptor (id at 0, selectedIndex at 1) must match both the decode branches and the order of
 * childSerializers.
 */
package app.character.serializer

import app.calratra.android.feature.character.content.route.LorsaLia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LorsaLiaSerializer : GeneratedSerializer<LorsaLia> {

    /**
     * Both elements are marked optional (second argument true), so the input may omit either one,
     * leaving its local at null or 0 and its mask bit clear.
     */
    override val descriptor = PluginGeneratedSerialDescriptor(
        LorsaLia::class.java.name,
        this, 2
    ).apply {
        addElement("id", true)
        addElement("selectedIndex", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, IntSerializer)

    override fun deserialize(decoder: Decoder): LorsaLia {

        val composite = decoder.beginStructure(descriptor)
        // Bit value 1 means id was read and bit value 2 means selectedIndex was read; for example,
        // input holding only selectedIndex gives 2, and input holding both gives 3.
        var bitMask = 0

        var id: String? = null
        var selectedIndex = 0

        while (true) {
            // -1 is the library's end-of-structure marker, and any index beyond the two declared
            // elements raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The current id is passed as the previous value, so a repeated key replaces
                    // the earlier one.
                    id = composite.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        StringSerializer,
                        id
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    selectedIndex = composite.decodeIntElement(descriptor, index)
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return LorsaLia(bitMask, id, selectedIndex, null)
    }

    override fun serialize(encoder: Encoder, value: LorsaLia) {
        val desc = descriptor
        val composite = encoder.beginStructure(desc)

        LorsaLia.`write$Self$character_directProductionRelease`(value, composite, desc)
        composite.endStructure(desc)
    }
}
