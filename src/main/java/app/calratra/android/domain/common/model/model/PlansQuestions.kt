/*
 * One question paired with its answer; both fields are required and have no defaults.
 */
package app.calratra.android.domain.common.model.model

data class PlansQuestions(
    val question: String,
    val answer: String
)
