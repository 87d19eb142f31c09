/*
 * Acts as the type constructor of a captured type built from a non-invariant type projection. It
 * declares no parameters and no declaration descriptor, and it is never denotable. Its single
 * supertype is the projected type for out-projections and nullable Any otherwise. Refining wraps
 * the refined projection in a new instance, with newTypeConstructor unset.
 */
package app.types.captured

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructorImpl(private val projection: TypeProjection) : CapturedTypeConstructor {
    override fun getProjection(): TypeProjection = projection

    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): CapturedTypeConstructorImpl =
        CapturedTypeConstructorImpl(projection.refine(kotlinTypeRefiner))

    /**
     * Starts as null, is never assigned here and is not carried over by refine.
     */
    var newTypeConstructor: NewCapturedTypeConstructor? = null

    init {
        // Rejects invariant projections only when JVM assertions are enabled.
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.constructor.builtIns

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null
    override fun isDenotable(): Boolean = false

    override fun getSupertypes(): Collection<KotlinType> {
        // For example, out String gives String as the supertype, while in String gives Any?,
        // because an in-projection provides no upper bound.
        val superType: KotlinType = if (projection.projectionKind == Variance.OUT_VARIANCE)
            projection.type
        else
            getBuiltIns().nullableAnyType
        return listOf(superType)
    }

    override fun toString() = "CapturedTypeConstructor($projection)"
}
