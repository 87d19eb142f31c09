/*
 * Wraps another type substitution and forwards every operation except lookup and contravariant
 * approximation. Each projection that the delegate returns for a key goes through
 * HeadersFactory.captureProjection. It is passed together with the key's type parameter
 * descriptor, or null when the key's constructor is not a type parameter. The nullable constructor
 * flag, not the delegate, decides whether contravariant captured types are approximated.
 */
package app.types.captured

import headers.HeadersFactory

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance

class WrappedTypeDelegate(
    private val delegate: TypeSubstitution,
    private val nullable: Boolean
) : TypeSubstitution() {

    override fun approximateCapturedTypes() = delegate.approximateCapturedTypes()

    override fun approximateContravariantCapturedTypes() = nullable

    override fun filterAnnotations(annotations: Annotations) =
        delegate.filterAnnotations(annotations)

    /**
     * Keys that the delegate does not map return null and are not captured.
     */
    override fun get(key: KotlinType): TypeProjection? {
        return delegate.get(key)?.let {
            HeadersFactory.captureProjection(
                it,
                key.constructor.declarationDescriptor as? TypeParameterDescriptor
            )
        }
    }

    override fun isEmpty(): Boolean =
        delegate.isEmpty()

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType =
        delegate.prepareTopLevelType(topLevelType, position)
}
