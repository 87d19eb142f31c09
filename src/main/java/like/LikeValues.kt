package like

/** The liked flag sent for a like state value: only an explicit like counts. */
object LikeValues {
    /**
     * Null counts as not liked, the same as false.
     */
    fun isLiked(value: Boolean?): Boolean = value == true
}
