/*
 * Names a tag's type by a nullable id and title.
 */
package app.calratra.android.data.common.model

import androidx.annotation.Keep

@Keep
data class ContentTagTypeDTO(
    val id: Int?,
    val title: String?
)
