package player

/** The slide controller's state under the name SliderPlayerControllerKt imports; the class is playback.PlaybackViewState. */
typealias PlaybackViewState = playback.PlaybackViewState
