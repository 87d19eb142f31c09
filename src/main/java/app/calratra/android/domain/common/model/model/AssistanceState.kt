/*
 * Holds the content for one assistant state; every field has a default, so AssistanceState() gives
 * the INIT state with Lottie loading off.
 */
package app.calratra.android.domain.common.model.model

import app.calratra.android.core.utils.model.AssistantStateType

data class AssistanceState (
    val state : AssistantStateType = AssistantStateType.INIT ,
    val additionalInfo : AssistanceStateAdditionalInfo = AssistanceStateAdditionalInfo(),
    val shouldLoadLottie : Boolean = false ,
    val mediaUrl : String = "" ,
    val text : String = "" ,
    val audioUrl : String = "" ,
)
