/*
 * Exception naming an excluded KClass, copyable by kotlinx.coroutines when rethrown across
 * coroutines.
 */
package app.json.stream

import kotlin.reflect.KClass
import kotlinx.coroutines.CopyableThrowable

class ExcludedTypeException(val type: KClass<*>) :
    Exception("Type ${type.java.name} is excluded so couldn't be used in receive"),
    CopyableThrowable<ExcludedTypeException> {
    override fun createCopy(): ExcludedTypeException {
        // The copy keeps the same type and chains the original as its cause.
        return ExcludedTypeException(type).also { it.initCause(this) }
    }
}
