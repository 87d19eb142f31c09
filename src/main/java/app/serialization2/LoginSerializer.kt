/*
 * Reads and writes a Login route as a structure with one optional Int element, planId, at index 0.
 * deserialize loops over the element indices the decoder reports until DECODE_DONE, and any index
 * other than 0 raises SerializationException. serialize writes planId only when it is non-zero or
 * the format asks for default values to be encoded.
 */
package app.serialization2

import app.calratra.android.feature.profile.screens.login.route.Login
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
object LoginSerializer : GeneratedSerializer<Login> {
  // The route class's own descriptor; planId is optional, so it may be absent from the input.
  override val descriptor: SerialDescriptor = Login.serializer().descriptor

  /**
   * One serializer per element, in index order: the Int serializer for planId.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): Login {
    var bitMask0 = 0
    // Stays 0 when planId is absent from the input, which is the same value serialize omits, so
    // Login(0) round-trips to Login(0).
    var local0 = 0

    decoder.beginStructure(descriptor).run {
      var reading = true
      while (reading) {
        when (val index = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> reading = false
          0 -> {
            local0 = decodeIntElement(descriptor, 0)
            bitMask0 = 1
          }
          else -> throw SerializationException("An unknown field for index $index")
        }
      }

      // Runs only after the loop sees DECODE_DONE, closing the structure opened above.
      endStructure(descriptor)
    }

    return Login(local0)
  }

  override fun serialize(encoder: Encoder, value: Login) {
    encoder.beginStructure(descriptor).run {
      if (shouldEncodeElementDefault(descriptor, 0) || value.planId != 0) encodeIntElement(descriptor, 0, value.planId)

      endStructure(descriptor)
    }
  }
}
