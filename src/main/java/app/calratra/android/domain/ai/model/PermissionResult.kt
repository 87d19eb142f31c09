/*
 * Holds the flags from a permission check: granted, show a custom dialog, request automatically.
 */
package app.calratra.android.domain.ai.model

data class PermissionResult(
    val isGranted: Boolean,
    val shouldShowCustomDialog: Boolean,
    val shouldRequestAuto: Boolean
)
