/*
 * Holds a track's labels and SubtitleParams; height defaults to zero and subtitle to an empty
 * string.
 */
package app.calratra.android.core.player.model

import subtitle.SubtitleParams

data class TrackItem(
    val title: String,
    val name: String,
    val resolution: String,
    val height: Int = 0,
    val subtitle: String = "",
    val params: SubtitleParams
)
