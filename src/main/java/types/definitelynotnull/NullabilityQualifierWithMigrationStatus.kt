package types.definitelynotnull

/**
 * isForWarningOnly defaults to false when only a qualifier is given.
 */
data class NullabilityQualifierWithMigrationStatus(
    val qualifier: SetupLambda,
    val isForWarningOnly: Boolean = false
)
