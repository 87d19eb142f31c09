/*
 * Finds Throwable's public addSuppressed, which must take a single Throwable parameter, and its
 * getSuppressed method by reflection once, keeping null when a lookup fails.
 */
package suppression

import java.lang.reflect.Method

internal abstract class SuppressionSupport {
    companion object {
        val addSuppressedMethod: Method? =
                Throwable::class.java.methods.find { method ->
                    method.name == "addSuppressed" && method.parameterTypes.singleOrNull() == Throwable::class.java
                }

        private val getSuppressedMethod =
                Throwable::class.java.methods.find { method -> method.name == "getSuppressed" }
    }
}
