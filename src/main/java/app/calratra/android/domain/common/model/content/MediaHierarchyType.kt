/*
 * Each hierarchy type carries a string key, and SINGLE's key is "standalone" rather than its name.
 */
package app.calratra.android.domain.common.model.content

enum class MediaHierarchyType(val key: String) {
    SINGLE("standalone"),
    SERIES("series"),
    EPISODES("episode")
}
