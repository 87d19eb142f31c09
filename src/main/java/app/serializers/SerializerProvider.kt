/*
 * Base for objects that produce a serializer from the serializers of a type's arguments.
 */
package app.serializers

import kotlinx.serialization.KSerializer

internal abstract class SerializerProvider {

    abstract fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*>

}
