/*
 * Reads a PDP route object field by field from any kotlinx.serialization format, and writes it
 * back through PDP's own generated serializer. deserialize asks the decoder which element index
 * comes next and decodes that element into a nullable local, using the type given at the same
 * position in childSerializers. It then builds PDP from the seventeen locals in constructor order.
 * The descriptor, childSerializers, the when branches and the constructor call must agree index by
 * index, so adding a PDP field means changing all four together.
 */
package pdp.serialization

import app.calratra.android.feature.pdp.route.PDP
import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * GeneratedSerializer is an internal kotlinx.serialization API, so implementing it needs this
 * opt-in.
 */
@OptIn(InternalSerializationApi::class)
object PdpRouteSerializer : GeneratedSerializer<PDP> {
    // The route class's own descriptor; every element is optional, in constructor order.
    override val descriptor: SerialDescriptor = PDP.serializer().descriptor

    /**
     * Entry n is the serializer for element n, and it must match the type used in the matching
     * deserialize branch: entry 14 is Long and entry 16 is Boolean; every other entry is String,
     * and all of them are nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
        )

    /**
     * Elements may arrive in any order and may be missing. Any element that never arrives stays
     * null in the built PDP, because nothing fills in defaults here.
     */
    override fun deserialize(decoder: Decoder): PDP {
        // Reads the property once into a local, which every decoder call below then uses.
        val descriptor = descriptor
        // beginStructure must come before any element is read, and it must be paired with the
        // endStructure call after the loop.
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var title: String? = null
        var navigationType: String? = null
        var parentId: String? = null
        var streamLink: String? = null
        var adsLink: String? = null
        var pdpPoster: String? = null
        var hierarchyType: String? = null
        var contentType: String? = null
        var sourcePage: String? = null
        var searchId: String? = null
        var searchQuery: String? = null
        var sourceId: String? = null
        var playerAction: String? = null
        var endRollTime: Long? = null
        var endRollPercentage: String? = null
        var isPlayerMute: Boolean? = null
        // Bit n is set once element n has been read.
        var seen = 0
        // Loops until the decoder reports that no elements remain; each pass handles exactly one
        // element.
        while (true) {
            // -1 is CompositeDecoder.DECODE_DONE. Any index above 16 is not part of this
            // descriptor, and the else branch rejects it with a SerializationException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // The variable's current value goes in as the previous value, so if an index
                    // is repeated, it is decoded again into the same variable.
                    id = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), id)
                    seen = seen or 0x1
                }
                1 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), title)
                    seen = seen or 0x2
                }
                2 -> {
                    navigationType = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), navigationType)
                    seen = seen or 0x4
                }
                3 -> {
                    parentId = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), parentId)
                    seen = seen or 0x8
                }
                4 -> {
                    streamLink = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), streamLink)
                    seen = seen or 0x10
                }
                5 -> {
                    adsLink = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), adsLink)
                    seen = seen or 0x20
                }
                6 -> {
                    pdpPoster = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), pdpPoster)
                    seen = seen or 0x40
                }
                7 -> {
                    hierarchyType = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), hierarchyType)
                    seen = seen or 0x80
                }
                8 -> {
                    contentType = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), contentType)
                    seen = seen or 0x100
                }
                9 -> {
                    sourcePage = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), sourcePage)
                    seen = seen or 0x200
                }
                10 -> {
                    searchId = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), searchId)
                    seen = seen or 0x400
                }
                11 -> {
                    searchQuery = input.decodeNullableSerializableElement(descriptor, 11, String.serializer(), searchQuery)
                    seen = seen or 0x800
                }
                12 -> {
                    sourceId = input.decodeNullableSerializableElement(descriptor, 12, String.serializer(), sourceId)
                    seen = seen or 0x1000
                }
                13 -> {
                    playerAction = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), playerAction)
                    seen = seen or 0x2000
                }
                14 -> {
                    // Index 14 is the only Long element, so it uses Long.serializer(); using
                    // String here would fail on a numeric input.
                    endRollTime = input.decodeNullableSerializableElement(descriptor, 14, Long.serializer(), endRollTime)
                    seen = seen or 0x4000
                }
                15 -> {
                    endRollPercentage = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), endRollPercentage)
                    seen = seen or 0x8000
                }
                16 -> {
                    // Index 16 is the only Boolean element.
                    isPlayerMute = input.decodeNullableSerializableElement(descriptor, 16, Boolean.serializer(), isPlayerMute)
                    seen = seen or 0x10000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The format finishes the structure here (for JSON, it consumes the closing brace) before
        // the object is built.
        input.endStructure(descriptor)
        // The arguments are positional, so their order must match the PDP constructor exactly;
        // swapping two String arguments would compile but mix up the fields.
        return PDP(
            id,
            title,
            navigationType,
            parentId,
            streamLink,
            adsLink,
            pdpPoster,
            hierarchyType,
            contentType,
            sourcePage,
            searchId,
            searchQuery,
            sourceId,
            playerAction,
            endRollTime,
            endRollPercentage,
            isPlayerMute,
        )
    }

    /**
     * Encoding goes through the same descriptor as decoding, so the element indices that are
     * written match the ones deserialize expects.
     */
    override fun serialize(encoder: Encoder, value: PDP) {
        // Encoding is handed to PDP's generated serializer, which decides which fields are written.
        PDP.serializer().serialize(encoder, value)
    }
}
