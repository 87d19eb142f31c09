/*
 * Holds one subtitle option: its language, title and SubtitleParams.
 */
package app.calratra.android.core.player.model

import subtitle.SubtitleParams

data class SubtitleItem(
    val language: String ,
    val title: String ,
    val params: SubtitleParams,
)
