package callbacks

/** A tap or event handler that takes nothing. */
typealias ActionCallback = () -> Unit

/**
 * Opens a content item: id, parent id, title, stream link, ads link, poster, hierarchy type,
 * content type, source id, duration and end-roll percentage (the arguments of navigateToPdp).
 */
typealias ItemCallback = (String, String, String, String, String, String, String, String, String, Long, String) -> Unit
