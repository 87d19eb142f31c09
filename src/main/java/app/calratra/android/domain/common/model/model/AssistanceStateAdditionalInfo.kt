/*
 * Extra title and description for an assistance state; both default to empty strings.
 */
package app.calratra.android.domain.common.model.model

data class AssistanceStateAdditionalInfo(
    val title : String = "" ,
    val description : String = "" ,
)
