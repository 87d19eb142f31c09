package headers

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.Variance

object HeadersFactory {
    /**
     * A projection whose variance differs from its type parameter's becomes a captured type; one
     * that matches it is kept as a plain (or, for a star, lazily computed) projection.
     */
    fun captureProjection(projection: TypeProjection, typeParameter: TypeParameterDescriptor?): TypeProjection {
        // Without a parameter to compare against, or with an invariant projection, the same
        // projection object comes back, not a copy.
        if (typeParameter == null || projection.projectionKind == Variance.INVARIANT) return projection
        if (typeParameter.variance == projection.projectionKind) {
            return if (projection.isStarProjection) {
                // NO_LOCKS computes the wrapped type lazily without synchronization; the star's
                // type is read only when first needed.
                TypeProjectionImpl(LazyWrappedType(LockBasedStorageManager.NO_LOCKS) { projection.type })
            } else {
                TypeProjectionImpl(projection.type)
            }
        }
        // A mismatch, such as an out projection on an in or invariant parameter, is captured.
        return TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(projection))
    }
}
