/*
 * A property reference to outerClassId, whose get returns the outer ClassId of a ClassId receiver.
 */
package app.mapping

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.name.ClassId

class OuterClassIdAccessor(c: Class<*>, s: String, s1: String, i: Int) : PropertyReference1Impl(c, s, s1, i) {
    override fun get(receiver: Any?): Any? {
        // Any receiver that is not a ClassId fails the cast.
        return (receiver as ClassId).getOuterClassId()
    }

    companion object {
        /**
         * One shared instance describing the getter's name and signature.
         */
        val OUTER_CLASS_ID_ACCESSOR = OuterClassIdAccessor(
            ClassId::class.java,
            "outerClassId",
            "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;",
            0
        )
    }
}
