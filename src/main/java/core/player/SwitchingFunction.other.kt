/*
 * Picks one of several app-side actions by caseIndex and runs it on the untyped payload. The
 * actions toggle an assistance screen's listening flag, disable or invalidate view models, start
 * the launcher's event observation, or read a media item's loaded state. Each branch casts payload
 * to the type it expects, and any other index builds a DeepLinkPattern from a String payload.
 */
package core.player

import ai.AiViewModel
import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.ui.platform.TextToolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.core.DataHub
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.core.utils.model.AssistantStateType
import app.savedstate.SavedStateObserver
import app.savedstate.SavedStateOwner
import app.serial.PaginationComponents
import app.assistance.ui.AssistanceScreenBase
import buffer.DataBuffer
import callbacks.ActionCallback
import character.list.CharacterViewModel
import lorsalia.LorsaLiaViewModel
import classpath.ClasspathScanner
import classpath.ZipFileSystems
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.android.gms.internal.measurement.J1_2
import compose.ComposeNodeHelper
import coroutines.CoroutineJob
import coroutines.CoroutineLauncher
import coroutines.DefaultDispatchers
import coroutines.IoDispatchers
import css.RuleParser
import decoding.DecodeResult
import decoding.ErrorTrackingSource
import decoding.ExifSourceStream
import decoding.ImagePaints
import decoding.ImageRequest
import decoding.ImageSource
import decoding.OrientationPolicy
import decoding.PlayerControlButtonUpdate
import descriptors.PolymorphicDescriptor
import descriptors.SerialKinds
import descriptors.SetupLambda
import dispatch.EventDispatcher
import errors.IllegalBranchException
import app.launcher.ui.EventStateHolder
import app.launcher.ui.ObserveEventsAction
import app.launcher.ui.StringCollector
import exif.ExifReader
import files.FileRef
import http2.ErrorCode
import http2.Http2Session
import image.svg.ResourceLoader
import image.svg.SvgKeys
import image.svg.SvgPainter
import imageoptions.ConfigKeys
import imageoptions.SizeKeys
import imaging.DecodedImage
import imaging.DecodedImages
import imaging.MediaItemClickAction
import io.ktor.utils.io.H_2
import app.state.LoadedState
import memory.CacheBuilder
import app.network.pipeline.NavOptionsAction
import navigation.DeepLinkPattern
import navigation.NavBackStackEntry2
import navstate.SavedStateViewModel
import painting.PainterHolder
import producers.ProducerBlock
import producers.ResultProvider
import producers.WriteRequest
import scaling.DecodeUtils
import serializers.GraphSerializer
import app.serialization.PolymorphicSerializer
import serializers.SwitchingAction
import serializers.SwitchingBuilder
import sizes.SizeHolder
import sizing.Precision
import app.geometry.Size2
import sources.FullScreenButtonUpdate
import streams.SourceInputStream
import svg.parse.SvgDocument
import svg.parse.SvgLength
import svg.parse.SvgReader
import svg.parse.SvgRect
import svgload.Interpreter
import text.StringPrefixes
import text.StringSearch
import tls.parseSvgDocument
import callback.AdsTrackingScope
import callback.AdsTrackingStarter
import callback.SuccessCallHandler
import util.ArrayUtils
import vector.SvgImage
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections

// App roles of core.player.SwitchingFunction whose members (AssistanceScreenBase.myListening,
// LorsaLiaViewModel.setEnabled, CharacterViewModel.invalidate, the launcher's event observer,
// MediaItemClickAction) exist nowhere.
class SwitchingFunction(val payload: Any?, val caseIndex: Int) : ActionCallback<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val screen = payload as AssistanceScreenBase
            // The current value is cast to a non-null Boolean, so the flag must hold a value
            // before it is toggled.
            screen.myListening.value = !(screen.myListening.value as Boolean)
            Unit
        }
        8 -> {
            (payload as LorsaLiaViewModel).setEnabled(false)
            Unit
        }
        9 -> {
            // Starts observing the launcher's events. A tracking scope is attached to the holder's
            // viewModelScope, with an ObserveEventsAction over a SwitchingAction on the activity
            // as its block. Its loading callback is then set to true. Finally, a coroutine is
            // launched in that scope with a success handler and an AdsTrackingStarter that feeds a
            // StringCollector over the holder.
            val activity = payload as LauncherActivity
            val holder = activity.eventStateHolder.value as EventStateHolder
            val action = SwitchingAction(activity, 8)
            val collector = StringCollector(holder, null)
            val scope = holder.viewModelScope
            val trackingScope: AdsTrackingScope = ComposeNodeHelper.attach(scope, "scope")
            trackingScope.block = ObserveEventsAction(action, null)
            val handler = SuccessCallHandler(trackingScope, 2)
            // The loading flag is raised before the launch, so it is already on when the starter
            // begins collecting.
            trackingScope.loadingCallback.invoke(true)
            CoroutineLauncher.launch(scope, handler, null, AdsTrackingStarter(collector, trackingScope, null), 2)
            Unit
        }
        10 -> {
            (payload as CharacterViewModel).invalidate(true)
            Unit
        }
        20 -> {
            (payload as MediaItemClickAction).controller.state.value as LoadedState
        }
        else -> DeepLinkPattern(payload as String)
    }
}
