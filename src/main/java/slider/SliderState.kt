package slider

import app.calratra.android.domain.common.model.content.MediaContentItem
import app.state.StateWrapper
import kotlinx.collections.immutable.ImmutableList

/**
 * The hero pager: its slides, the pager's page count (the slides repeated, so it scrolls round) and
 * the page it starts on, in the middle.
 */
data class SliderState(val sliderItems: ImmutableList<MediaContentItem>, val pageCount: Int, val initialPage: Int)

/**
 * Null while the wrapper holds no slider state.
 */
val StateWrapper<SliderState>.sliderState: SliderState? get() = value
