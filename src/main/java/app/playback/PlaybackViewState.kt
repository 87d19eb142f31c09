package app.playback

/** The slide player's state under the name SliderPlayerKt imports; the class is playback.PlaybackViewState. */
typealias PlaybackViewState = playback.PlaybackViewState
