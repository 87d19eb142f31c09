/*
 * Holds a tag's integer id alongside its title and a separate string publicId.
 */
package app.calratra.android.domain.common.model.content

data class MediaContentTagData(
    val id: Int,
    val title: String,
    val publicId: String
)
