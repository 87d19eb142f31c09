package app.model

/**
 * The floating button's flags: [isLearning] the app's first run, [isVideo] the spaces switcher not
 * yet used (its hint shows), [isDevelopment] either of them.
 */
data class ModeValues(val isLearning: Boolean, val isVideo: Boolean, val isDevelopment: Boolean) {
    /** The switcher's first-use hint is showing and is cleared on the first tap. */
    val hasFlag: Boolean get() = isVideo
}
