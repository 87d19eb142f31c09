/*
 * Value type whose equality compares its public ID, title and image strings.
 */
package app.calratra.android.domain.character.model

data class Character(
    val publicId: String,
    val title: String,
    val image: String
)
