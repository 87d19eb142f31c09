/*
 * Returns one fixed serializer whatever the type arguments are; equals and hashCode both follow
 * that serializer, so equal providers hash alike.
 */
package app.serializers

import kotlinx.serialization.KSerializer

internal class FixedSerializerProvider(
    val serializer: KSerializer<*>,
) : SerializerProvider() {
    override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> = serializer

    override fun equals(other: Any?): Boolean {
        return other is FixedSerializerProvider && other.serializer == serializer
    }

    override fun hashCode(): Int {
        return serializer.hashCode()
    }
}
