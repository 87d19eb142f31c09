package callbacks

/** A tap or event handler that takes nothing. */
typealias ActionCallback = () -> Unit

/**
 * Opens a content item: id, parent id, title, stream link, ads link, poster, hierarchy type,
 * content type, source id, duration and end-roll percentage (the arguments of navigateToPdp).
 */
typealias ItemCallback = (String, String, String, String, String, String, String, String, String, Long, String) -> Unit

/**
 * Opens a content page from a slide or an answer: id, parent id, title, stream link, ads link,
 * poster, hierarchy type, content type, end-roll time and end-roll percentage (ContentDetailNavigation).
 */
typealias AiActionHandler = (String, String, String, String, String, String, String, String, Long, String) -> Unit

/** This callback for a list's item (its fields, as opened from the content [currentId]). */
fun ItemCallback.forItem(currentId: String): (app.calratra.android.domain.common.model.content.MediaContentItem) -> Unit = {
    this(it.id, it.parentId, it.title, it.streamLink, it.adsLink, it.pdpPoster, it.mediaHierarchyType.key, it.mediaContentType.name, currentId, it.endRollTime, it.endRollPercentage)
}
