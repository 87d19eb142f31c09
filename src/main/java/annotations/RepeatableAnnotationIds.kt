/*
 * Builds class ids, each as a top-level id from a JVM annotation's fully qualified name, and keeps
 * them in a companion object.
 */
package annotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

abstract class RepeatableAnnotationIds {
    companion object {
        /**
         * LinkedHashSet keeps the six ids in listing order and drops any duplicate name.
         */
        val repeatableAnnotationSet: LinkedHashSet<ClassId> =
            listOf(
                JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
                JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION,
                JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION,
            ).mapTo(LinkedHashSet()) { n ->
                ClassId.topLevel(n)
            }
        val repeatableAnnotationId: ClassId = run {
            val n = JvmAnnotationNames.REPEATABLE_ANNOTATION;
            ClassId.topLevel(n)
        }
    }
}
