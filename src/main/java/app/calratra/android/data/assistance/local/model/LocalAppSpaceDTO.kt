/*
 * Serializable app space entry with nullable text and flag fields.
 */
package app.calratra.android.data.assistance.local.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * With no defaults, decoding needs every key present, though its value may be null.
 */
@Serializable
@Keep
data class LocalAppSpaceDTO(
    val icon : String?,
    val key : String?,
    val type : String?,
    val textFieldHint : String?,
    val isFree : Boolean?,
    val isDefault : Boolean?,
)
