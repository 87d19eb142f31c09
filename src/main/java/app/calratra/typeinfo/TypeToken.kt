package app.calratra.typeinfo

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Pairs a class with its full type, if known. Instances are compared by class only when
 * neither has a full type.
 */
class TypeToken(val type: KClass<*>, val kotlinType: KType?) {
    /**
     * A token with a full type never equals one without, even for the same class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeToken) return false
        if (kotlinType == null) {
            if (other.kotlinType == null) return type == other.type
        }
        return kotlinType == other.kotlinType
    }

    /**
     * Matches equals: the full type's hash when present, otherwise the class's.
     */
    override fun hashCode(): Int {
        return kotlinType?.hashCode() ?: type.hashCode()
    }

    override fun toString(): String {
        return "TypeInfo(${kotlinType ?: type})"
    }
}
