package app.serialization2

import app.calratra.android.feature.profile.screens.login.route.Login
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
object LoginSerializer : GeneratedSerializer<Login> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("app.calratra.android.feature.profile.screens.login.route.Login", this, 1).apply {
    // planId is optional, so it may be absent from the input.
    addElement("planId", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer())

  override fun deserialize(decoder: Decoder): Login {
    // Bit 0 records whether planId was read; Login gets this mask so it can tell an absent planId
    // from one sent as 0.
    var bitMask0 = 0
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
          else -> throw UnknownFieldException(index)
        }
      }

      // Must follow the loop so the decoder consumes the end of the structure.
      endStructure(descriptor)
    }

    return Login(bitMask0, local0, null)
  }

  override fun serialize(encoder: Encoder, value: Login) {
    encoder.beginStructure(descriptor).run {
      Login.`write$Self$profile_directProductionRelease`(value, this, descriptor)

      endStructure(descriptor)
    }
  }
}
