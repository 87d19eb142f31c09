/*
 * One question-and-answer pair; either text may be null when missing.
 */
package app.calratra.android.data.profile.remote.model

import androidx.annotation.Keep

@Keep
data class PlansQuestionsDTO(
    val question: String?,
    val answer: String?
)
