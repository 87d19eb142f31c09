/*
 * Builds readable track names from a PdpPlayerPoster's format fields through string resources, and
 * also adapts the wrapped source to SessionHandle and to two suspend calls. Each method casts
 * source to the type it needs: Resources for the label methods, TrackSelector for selector,
 * ConfigSync for readFlag and AuthSessionManager for refreshDrmKey, so a method throws
 * ClassCastException when source is of another type. localTrackLabel infers a track type, then
 * combines role, language, resolution, channel and bitrate parts through joinNonEmpty, falling
 * back to an unknown-track string when they are all empty.
 */
package app.trackformat

import android.content.res.Resources
import android.text.TextUtils
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.media3.ui.R
import app.config.ConfigSync
import app.subtitle.DrmUuids
import app.subtitle.MimeTypes
import app.subtitle.PdpPlayerPoster
import auth.AuthSessionManager
import com.google.android.gms.internal.measurement.f2_2
import drm.DrmSession
import events.AsyncImageComponents
import kotlinx.coroutines.flow.first
import mapping.FlowFactory
import platform.BuildVersion
import player.ui2.ImageWidgetUpdater
import selection.TrackSelector
import session.SessionHandle
import setup.SetupLambda
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID

class AnalyticsTracker(@JvmField val source: Any) : SessionHandle {
  /**
   * Checks the flag bits 2, 4 and 8, then either bit of 0x440, in that order, and joins the string
   * for each bit that is set; e.g. roleFlags 6 yields the first two strings joined by the list
   * format, and a value with none of these bits yields an empty string.
   */
  fun localRoleLabel(pdpPlayerPoster: PdpPlayerPoster): String {
    val res = source as Resources
    val roleFlags = pdpPlayerPoster.roleFlags
    var label = ""
    if (roleFlags and 2 != 0) {
      label = res.getString(2131820678)
    }
    if (roleFlags and 4 != 0) {
      label = joinNonEmpty(label, res.getString(2131820681))
    }
    if (roleFlags and 8 != 0) {
      label = joinNonEmpty(label, res.getString(2131820680))
    }
    if (roleFlags and 0x440 != 0) {
      label = joinNonEmpty(label, res.getString(2131820679))
    }
    return label
  }
  /**
   * No DRM session is supplied, and drmUuid and trackType return fixed values.
   */
  override val drmSessionManager: DrmSession?
    get() = null
  override val selector: TrackSelector
    get() = source as TrackSelector
  override val drmUuid: UUID
    get() = DrmUuids.WIDEVINE_UUID
  override val trackType: Int
    get() = 1

  constructor(resources: Resources) : this(resources as Any)

  /**
   * Here source is the WeakReference itself, not the holder, so the casts to Resources in the
   * label methods fail on such an instance.
   */
  constructor(holder: SaveableStateHolder) : this(WeakReference(holder))

  constructor() : this(SetupLambda())

  /**
   * Does nothing; detach is empty as well.
   */
  override fun attach(components: AsyncImageComponents) {}

  fun localTrackLabel(pdpPlayerPoster: PdpPlayerPoster): String {
    // Resource provider
    val res = source as Resources
    // Track types: -1 unknown, 1 audio, 2 video; -1 also marks an unset value
    var trackType = MimeTypes.getTrackType(pdpPlayerPoster.sampleMimeType)
    val width = pdpPlayerPoster.width
    val height = pdpPlayerPoster.height
    val channelCount = pdpPlayerPoster.channelCount
    val sampleRate = pdpPlayerPoster.sampleRate
    val bitrate = pdpPlayerPoster.bitrate

    // With no type from the mime type, the codecs are searched for a video codec before an audio
    // one, so a list that holds both counts as video.
    if (trackType == -1) {
      val codecString = pdpPlayerPoster.codecs
      if (codecString != null) {
        val codecs = BuildVersion.splitCodecs(codecString)
        for (codec in codecs) {
          val mediaMimeType = MimeTypes.getMediaMimeType(codec)
          if (mediaMimeType != null && MimeTypes.isVideo(mediaMimeType)) {
            trackType = 2
            break
          }
        }
        if (trackType == -1) {
          for (codec in codecs) {
            val mediaMimeType = MimeTypes.getMediaMimeType(codec)
            if (mediaMimeType != null && MimeTypes.isAudio(mediaMimeType)) {
              trackType = 1
              break
            }
          }
        }
      }
      // If the type is still unknown, a set width or height implies video; otherwise a set channel
      // count or sample rate implies audio.
      if (trackType == -1) {
        if (width != -1 || height != -1) {
          trackType = 2
        } else if (channelCount != -1 || sampleRate != -1) {
          trackType = 1
        }
      }
    }

    var bitrateLabel = ""
    if (bitrate != -1) {
      // Integer division by a Float gives a fractional value, e.g. 2500000 becomes 2.5.
      bitrateLabel = res.getString(R.string.exo_track_bitrate, bitrate / 1000000.toFloat())
    }

    val trackName: String
    // Video joins the role label, the resolution (only when both sides are known) and the bitrate;
    // audio joins the language label, the channel layout and the bitrate; any other type uses the
    // language label alone.
    when (trackType) {
      2 -> trackName = joinNonEmpty(
        localRoleLabel(pdpPlayerPoster),
        if (width != -1 && height != -1) res.getString(R.string.exo_track_resolution, width, height) else "",
        bitrateLabel
      )
      1 -> trackName = joinNonEmpty(
        localLanguageLabel(pdpPlayerPoster),
        if (channelCount != -1 && channelCount >= 1) {
          when (channelCount) {
            1 -> res.getString(R.string.exo_track_mono)
            2 -> res.getString(R.string.exo_track_stereo)
            6, 7 -> res.getString(R.string.exo_track_surround_5_point_1)
            8 -> res.getString(R.string.exo_track_surround_7_point_1)
            else -> res.getString(R.string.exo_track_surround)
          }
        } else {
          ""
        },
        bitrateLabel
      )
      else -> trackName = localLanguageLabel(pdpPlayerPoster)
    }

    // The raw language code is shown only when it has text left after trimming whitespace and
    // control characters.
    return if (trackName.isEmpty()) {
      val language = pdpPlayerPoster.language
      if (language == null || language.trim { it <= ' ' }.isEmpty()) {
        res.getString(R.string.exo_track_unknown)
      } else {
        res.getString(R.string.exo_track_unknown_name, language)
      }
    } else {
      trackName
    }
  }

  /**
   * Uses the language's display name in the current display locale, joined with the role label; if
   * both are empty, it falls back to the format's label, or to an empty string.
   */
  fun localLanguageLabel(pdpPlayerPoster: PdpPlayerPoster): String {
    val language = pdpPlayerPoster.language
    var languageLabel = ""
    // "und" marks an undetermined language
    if (!TextUtils.isEmpty(language) && "und" != language) {
      val languageTag = if (BuildVersion.sdkVersion >= 21)
        Locale.forLanguageTag(language!!)
      else
        @Suppress("DEPRECATION") Locale(language!!)
      val displayLocale = if (BuildVersion.sdkVersion >= 24)
        Locale.getDefault(Locale.Category.DISPLAY)
      else
        Locale.getDefault()
      languageLabel = languageTag.getDisplayName(displayLocale)
      if (!TextUtils.isEmpty(languageLabel)) {
        try {
          // Uppercases the first code point rather than the first char, so a leading surrogate
          // pair stays whole; e.g. "français" becomes "Français".
          val firstCodePointLength = languageLabel.offsetByCodePoints(0, 1)
          languageLabel = (languageLabel.substring(0, firstCodePointLength).uppercase(displayLocale)
            + languageLabel.substring(firstCodePointLength))
        } catch (e: IndexOutOfBoundsException) {
          // Leave the name as-is.
        }
      } else {
        languageLabel = ""
      }
    }
    var result = joinNonEmpty(languageLabel, localRoleLabel(pdpPlayerPoster))
    if (TextUtils.isEmpty(result)) {
      result = if (!TextUtils.isEmpty(pdpPlayerPoster.label)) pdpPlayerPoster.label!! else ""
    }
    return result
  }

  /**
   * Suspends until the flow built from the settings data store emits, then passes the first value
   * to ImageWidgetUpdater.fromFlag.
   */
  suspend fun readFlag(): Any? {
    val dataStore = (source as ConfigSync).settings.dataStore
    val enabled = FlowFactory(dataStore.data, 4).first()
    return ImageWidgetUpdater.fromFlag(enabled)
  }

  suspend fun refreshDrmKey(sessionId: String, body: String): Any? {
    val response = (source as AuthSessionManager).registerUser(sessionId, body)
    return f2_2.t(response, null) { converter -> converter.requireBody() }
  }

  /**
   * Folds the non-empty strings from left to right through the list format, so ("a", "", "b", "c")
   * becomes list(list(a, b), c); no input or only empty input returns an empty string.
   */
  fun joinNonEmpty(vararg strings: String): String {
    var stringJoined = ""
    for (element in strings) {
      if (element.isNotEmpty()) {
        stringJoined = if (TextUtils.isEmpty(stringJoined)) {
          element
        } else {
          (source as Resources).getString(R.string.exo_item_list, stringJoined, element)
        }
      }
    }
    return stringJoined
  }

  override fun detach(components: AsyncImageComponents) {}
}
