/*
 * Builds a serializer by passing the type-argument serializers to factory and casting its result
 * to KSerializer.
 */
package app.serializers

import kotlinx.serialization.KSerializer

internal class LambdaSerializerProvider(
    val factory: ConstantFunction
) : SerializerProvider() {
    override fun createSerializer(typeArgumentsSerializers: List<KSerializer<*>>): KSerializer<*> {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        return factory.invoke(typeArgumentsSerializers) as KSerializer<*>
    }
}
