/*
 * Pairs a nullability qualifier with a warning-only flag that defaults to false.
 */
package types.definitelynotnull

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

data class NullabilityQualifierWithMigrationStatus(
    val qualifier: NullabilityQualifier,
    val isForWarningOnly: Boolean = false
)
