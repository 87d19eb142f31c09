/*
 * Serializer for a polymorphic base class whose descriptor is built lazily on first access by a
 * DeferredCall.
 */
package app.serialization

import builtins.PolymorphicSerializerBase
import callbacks.DeferredCall
import descriptors.SerialDescriptor
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass

class PolymorphicSerializer(override val baseClass: KClass<*>) : PolymorphicSerializerBase() {

    /**
     * PUBLICATION mode lets concurrent first reads both compute, and all callers then see the
     * first published value.
     */
    @JvmField
    val lazyDescriptor: Lazy<Any?> = lazy(LazyThreadSafetyMode.PUBLICATION, DeferredCall(this, 2))

    override val descriptor: SerialDescriptor
        get() = lazyDescriptor.value as SerialDescriptor

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
