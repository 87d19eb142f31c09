/*
 * Holds one flag telling whether the user's plan can consume a request.
 */
package app.calratra.android.domain.ai.model

data class UserAiPlanInfo(
    val canConsumeRequest: Boolean
)
