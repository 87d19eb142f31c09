/*
 * Builds a SealedSerializer descriptor in two stages. Kind 0 adds a string "type" element and a
 * contextual "value" element named after the base class, e.g. Sealed<Shape>, and hands a kind 1
 * instance to the call that builds that value element. Any other kind adds one element per
 * registered subclass serializer.
 */
package app.serialization

import builtins.StringSerializer
import com.google.android.gms.internal.measurement.J1_2
import descriptors.DescriptorBuilder
import descriptors.SerialDescriptor
import descriptors.SerialKinds

/** Fills the descriptor of a [SealedSerializer]; [kind] selects which part is built. */
class SerialDescriptorBuilder(@JvmField val owner: SealedSerializer, @JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val kind = this.kind
        val builder = p1 as DescriptorBuilder
        when (kind) {
            0 -> {
                DescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
                val owner = this.owner
                DescriptorBuilder.element(
                    builder,
                    "value",
                    J1_2.d(
                        "kotlinx.serialization.Sealed<" + owner.baseClass.simpleName + ">",
                        SerialKinds.CONTEXTUAL,
                        arrayOf<SerialDescriptor>(),
                        SerialDescriptorBuilder(owner, 1)
                    )
                )
                // Copies the sealed serializer's annotations onto the outer descriptor.
                builder.annotations = owner.annotations
                return Unit
            }
            else -> {
                // Adds one element per serializersByName entry, in the map's iteration order, each
                // named by its key and using that subclass's descriptor; an empty map adds no
                // elements.
                for (entry in owner.serializersByName.entries) {
                    DescriptorBuilder.element(builder, entry.key as String, (entry.value as Serializer).descriptor)
                }
                return Unit
            }
        }
    }
}
