/*
 * ConfigProvider pairs an integer kind with a mutable target object, and each public method casts
 * target to the type it needs, so a call only works on an instance whose target has that type.
 * Memory cache setup needs an order: setMaxSizePercent stores a MemoryPercentFactory in target,
 * and build later reads it to size the strong cache. findClass treats target as a ClassLoader,
 * onAudioSinkError treats it as an AudioRenderer, and the suspending fetch picks its data source
 * by kind. The kind-only constructor fills target itself for kinds 2 and 10 and leaves it null
 * otherwise.
 */
package app.cache

import android.content.Context
import animation.AnimationSpecs
import app.coroutine.state.LocalAssistanceRepository
import app.calratra.android.data.assistance.local.model.LocalAiWaveFormDTO
import app.calratra.android.domain.common.model.model.AiWaveForm
import app.calratra.android.domain.common.model.model.AssistanceMediaType
import assistance.AssistanceLocalDataSource
import audio.AudioEventTask
import audio.AudioRenderer
import app.subtitle.SubtitleSink
import cachestore.UnsizedCache
import classnames.ClassDescriptorId
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.D1_2
import com.google.android.gms.internal.measurement.f2_2
import support.LocalConfigRepository
import events.EventDispatcher
import kotlinx.coroutines.flow.first
import logging.LogUtil
import logout.LogoutActionSource
import lookup.ClassLookupResult
import mapping.FlowFactory
import metadata.MetadataVersion
import resolve.ResolveRequest
import resolve.SetupLambda
import sizedcache.SizedCache
import storage.StoreProvider
import text.StringUtils
import weakcache.WeakCacheHolder

/**
 * Shared holder whose behaviour depends on [kind]; [target] is the object the selected variant works on.
 */
public class ConfigProvider {
    public val kind: Int
    /**
     * Mutable so setMaxSizePercent can replace it; a target of the wrong type shows up as a
     * ClassCastException in whichever method casts it.
     */
    public var target: Any?

    public constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    public constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            2 -> LogoutActionSource()
            10 -> Any()
            else -> null
        }
    }

    /**
     * Throws IllegalStateException when setMaxSizePercent has not put a factory into target; the
     * one weak cache is shared by the strong cache and the returned MemoryCacheImpl.
     */
    public fun build(): MemoryCacheImpl {
        val weakCache = WeakCacheHolder(10)
        val factory = target as MemoryPercentFactory?
            ?: throw IllegalStateException("maxSizeBytesFactory == null")
        val maxSize = factory.invoke()
        // A positive byte limit gives a SizedCache bounded by it; zero or a negative limit, for
        // example from percent 0.0, gives an UnsizedCache.
        val strongCache = if (maxSize > 0L) SizedCache(maxSize, weakCache) else UnsizedCache(weakCache)
        return MemoryCacheImpl(strongCache, weakCache)
    }

    public fun findClass(classId: ClassDescriptorId, jvmMetadataVersion: MetadataVersion): ClassLookupResult? {
        // Nested class names are joined with '$', so package a.b with relative name Outer.Inner
        // becomes a.b.Outer$Inner; a class in the root package uses the relative name alone.
        val relativeName = StringUtils.replaceChar(classId.relativeName.value.text, '.', '$')
        val packageName = classId.packageName
        val className = if (!packageName.value.isRoot()) "$packageName.$relativeName" else relativeName
        val loadedClass = A1_2.w(target as ClassLoader?, className)
        // Null is returned when either lookup step yields null, so callers cannot tell which step
        // failed.
        if (loadedClass != null) {
            val kotlinClass = D1_2.j(loadedClass)
            if (kotlinClass != null) {
                return ClassLookupResult(kotlinClass)
            }
        }
        return null
    }

    public fun resolveDefault(request: SubtitleSink): SetupLambda {
        return SetupLambda.DEFAULT
    }

    public suspend fun fetch(): Any? {
        when (kind) {
            3 -> {
                val store = (target as StoreProvider).getStore()
                return f2_2.t(store, null) { _, _ -> }
            }
            4 -> {
                val dto: LocalAiWaveFormDTO? =
                    ((target as LocalAssistanceRepository).localDataSource as AssistanceLocalDataSource).getAiWaveForm()
                val speakWaveFormMediaType = dto?.speakWaveFormMediaType
                // An absent or unrecognised media type name falls back to NONE instead of letting
                // the IllegalArgumentException from valueOf escape.
                val speakType = try {
                    if (speakWaveFormMediaType == null) {
                        AssistanceMediaType.NONE
                    } else {
                        AssistanceMediaType.valueOf(speakWaveFormMediaType)
                    }
                } catch (e: IllegalArgumentException) {
                    AssistanceMediaType.NONE
                }
                val isSpeakingLottie = speakType == AssistanceMediaType.LOTTIE
                val silentWaveFormMediaType = dto?.silentWaveFormMediaType
                val silentType = try {
                    if (silentWaveFormMediaType == null) {
                        AssistanceMediaType.NONE
                    } else {
                        AssistanceMediaType.valueOf(silentWaveFormMediaType)
                    }
                } catch (e: IllegalArgumentException) {
                    AssistanceMediaType.NONE
                }
                val isSilentLottie = silentType == AssistanceMediaType.LOTTIE
                // Arguments go silent first, then speaking, for both the flags and the URLs; a
                // missing DTO gives two false flags and two empty URLs.
                return AiWaveForm(
                    isSilentLottie,
                    isSpeakingLottie,
                    dto?.silentWaveFormUrl.orEmpty(),
                    dto?.speakingWaveFormUrl.orEmpty(),
                )
            }
            else -> {
                // Any kind other than 3 or 4 lands here and expects a LocalConfigRepository
                // target; a null first value comes back as an empty string.
                val preferences = (target as LocalConfigRepository).dataSource.preferences
                val value = FlowFactory(preferences.values, 3).first() as String?
                return value ?: ""
            }
        }
    }

    public fun setMaxSizePercent(percent: Double, context: Context) {
        // Written as negated comparisons so NaN, which fails both, is rejected as well; 0.25
        // passes and 1.5 throws.
        if (!(0.0 <= percent) || !(percent <= 1.0)) {
            throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
        }
        target = MemoryPercentFactory(percent, context)
    }

    public fun onAudioSinkError(audioSinkError: Exception) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", audioSinkError)
        // The error is logged in every case, but it is forwarded only when the dispatcher has a
        // handler to post the task on.
        val eventDispatcher = (target as AudioRenderer).eventDispatcher
        val handler = eventDispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(eventDispatcher, audioSinkError, 4))
        }
    }

    public companion object {
        @JvmStatic
        public fun create(specs: AnimationSpecs): ResolveRequest {
            EventDispatcher(18)
            HashMap<Any?, Any?>()
            throw NullPointerException()
        }
    }
}
