/*
 * Implements one Function1 whose invoke switches on kind and casts both target and the argument to
 * the types that branch expects. One class therefore serves as serializer descriptor builders,
 * Ktor client plugin and job-completion handlers, Compose dispose, draw and view-factory
 * callbacks, and state-flow updaters. Callers must pair each kind with a target of the matching
 * type. A mismatch fails with ClassCastException at the cast, and any kind not listed falls
 * through to the IndexMapper branch.
 */
package app.serialization

import ads.AdsTrackerFunction
import assistant.model.AiContentResultModel
import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.unit.dp
import app.calratra.android.activities.launcher.LauncherActivity
import app.calratra.android.domain.common.model.content.MediaContentItem
import attributes.Attributes
import attributes.ConfigBlock
import builtins.SingletonSerializer
import builtins.StringSerializer
import builtins.TripleSerializer
import cache.DiskCache
import callbacks.DeferredCall
import app.character.LorsaLiaViewState
import characterstate.CharacterViewState
import io.ktor.client.HttpClient
import com.google.android.gms.internal.measurement.J1_2
import conversion.Converter
import descriptors.DescriptorBuilder
import descriptors.SerialDescriptor
import descriptors.SerialKinds
import effects.DisposeAction
import engine.HttpEngine
import events.TrackingEvent
import handling.PluginHandler
import java.io.IOException
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import launcher.ResultLauncherHandle
import mapping.IndexMapper
import playback.PlaybackViewModel
import playbackstate.PlaybackUiState
import pluginconfig.ConverterPluginConfig
import pluginconfig.HandlerPluginConfig
import plugins.ClientLogging
import plugins.ClientPlugin
import plugins.PluginKeys
import plugins.PluginSettings
import resources.ManagedResource
import suppliers.ValueSupplier
import uistate.DataScreenState
import uistate.UpdatedScreenState
import vod.screens.VodViewModel
import vodstate.VodPlayerState

/**
 * Single-argument callback shared by several call sites; [kind] selects the behaviour
 * and [target] holds the captured value.
 */
class HtmlViewFactory(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Creates the kind 25 callback around the handle.
     */
    constructor(handle: ResultLauncherHandle, launcher: ManagedActivityResultLauncher<*, *>) : this(handle, 25)

    /**
     * The branch result is what the caller receives: Unit for side-effect branches, otherwise a
     * String, a DisposeAction, a view or a mapped value.
     */
    override fun invoke(p1: Any?): Any? = when (this.kind) {
        // Builds the PolymorphicSerializer descriptor from two elements: a string "type" element
        // and a contextual "value" element named after the base class, e.g. Polymorphic<Shape> for
        // base class Shape.
        0 -> {
            val builder = p1 as DescriptorBuilder
            DescriptorBuilder.element(builder, "type", StringSerializer.descriptor)
            DescriptorBuilder.element(
                builder,
                "value",
                J1_2.e(
                    "kotlinx.serialization.Polymorphic<" + (target as PolymorphicSerializer).baseClass.simpleName + ">",
                    SerialKinds.CONTEXTUAL,
                    arrayOf<SerialDescriptor>()
                )
            )
            // Annotations are set to an empty list here rather than copied from the serializer.
            builder.annotations = emptyList()
            Unit
        }
        // Forwards the event's title, progress and tag to the ads tracker, with a fixed 1.0f and
        // false for the remaining arguments.
        1 -> {
            val state = p1 as TrackingEvent
            (target as AdsTrackerFunction).invoke(state.title, state.progress, 1.0f, false, state.tag)
            Unit
        }
        // Combines the id of the item at this index with the index itself through +, so the result
        // depends on both the id and the position.
        2 -> {
            val index = p1 as Int
            ((target as AiContentResultModel).videos[index] as MediaContentItem).id + index
        }
        3 -> {
            val builder = p1 as DescriptorBuilder
            builder.annotations = (target as SingletonSerializer).annotations
            Unit
        }
        // Declares the triple's components in order first, second, third, each with its own
        // component serializer's descriptor.
        4 -> {
            val builder = p1 as DescriptorBuilder
            val serializer = target as TripleSerializer
            DescriptorBuilder.element(builder, "first", serializer.firstSerializer.descriptor)
            DescriptorBuilder.element(builder, "second", serializer.secondSerializer.descriptor)
            DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.descriptor)
            Unit
        }
        // Renders one element for a collection's toString; a collection that contains itself
        // prints as (this Collection) instead of recursing forever.
        5 -> if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()
        // Renders a map entry as key=value and replaces a key or value that is the map itself with
        // (this Map), so an entry 1 -> map gives "1=(this Map)".
        6 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = target as AbstractMap<*, *>
            val key = entry.key
            val builder = StringBuilder().append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            builder.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        // Same id-plus-index computation as kind 2, over the view state's content items.
        7 -> {
            val index = p1 as Int
            ((target as LorsaLiaViewState).contentsItems[index] as MediaContentItem).id + index
        }
        8 -> {
            p1 as String
            target as LauncherActivity
            Unit
        }
        // Same pattern, using the character's publicId.
        9 -> {
            val index = p1 as Int
            ((target as CharacterViewState).characterItems[index] as app.calratra.android.domain.character.model.Character)
                .publicId + index
        }
        10 -> {
            p1 as Boolean
            val stateFlow = (target as VodViewModel).uiState
            // Compare-and-set loop that re-reads the flow value and retries until no other writer
            // changed it between the read and the write, so concurrent updates are not
            // overwritten.
            do {
                val current = stateFlow.value
                // When the state holds no player data, the new state wraps null instead of a
                // copied state.
                val data = current.data as VodPlayerState?
                val updated = if (data != null) VodPlayerState.copyWith(data, 0, 0, 7) else null
            } while (!stateFlow.compareAndSet(current, DataScreenState(updated)))
            Unit
        }
        // Returns a DisposeAction of kind 1 bound to the resource as the result of this
        // DisposableEffect block.
        11 -> {
            p1 as DisposableEffectScope
            DisposeAction(target as ManagedResource, 1)
        }
        // Assigns the captured handler into the plugin config; kind 13 does the same for a
        // converter.
        12 -> {
            val config = p1 as HandlerPluginConfig
            config.handler = target as PluginHandler
            Unit
        }
        13 -> {
            val config = p1 as ConverterPluginConfig
            config.converter = target as Converter
            Unit
        }
        // Installs one client plugin in this order: the installed-plugins attribute map is created
        // on first use, the plugin's config block is looked up by key, then the plugin is
        // prepared, installed into the client and only then recorded as installed.
        14 -> {
            val scope = p1 as HttpClient
            val installed = scope.attributes.computeIfAbsent(PluginKeys.INSTALLED, ValueSupplier(20)) as Attributes
            val configurations = scope.config.pluginConfigurations
            val plugin = target as ClientPlugin
            // The !! requires a configuration registered under this plugin's key, otherwise a
            // NullPointerException is thrown before the plugin is installed.
            val block = configurations[plugin.key]!!
            val prepared = plugin.prepare(block as Function1<*, *>)
            plugin.install(prepared, scope)
            installed.put(plugin.key, prepared)
            Unit
        }
        // Closes the engine for any cause argument, null included.
        15 -> {
            p1 as Throwable?
            (target as HttpEngine).close()
            Unit
        }
        // Marks the cache as having hit an I/O error; the exception itself is not inspected.
        16 -> {
            p1 as IOException?
            (target as DiskCache).hasIoError = true
            Unit
        }
        // Hides the text toolbar on any offset; the position is ignored.
        17 -> {
            p1 as Offset
            (target as TextToolbar).hide()
            Unit
        }
        // Cancels the channel with the cause only when a cause is given and j() returns false; a
        // null cause leaves the channel untouched.
        18 -> {
            val cause = p1 as Throwable?
            if (cause != null) {
                val channel = target as io.ktor.utils.io.m_2
                if (!channel.j()) {
                    channel.cancel(cause)
                }
            }
            Unit
        }
        // Runs the deferred call for any cause argument, null included.
        19 -> {
            p1 as Throwable?
            (target as DeferredCall).invoke()
            Unit
        }
        // Applies the captured configuration block to the plugin settings.
        20 -> {
            val settings = p1 as PluginSettings
            (target as ConfigBlock).invoke(settings)
            Unit
        }
        // Passes the engine job's end on to the request job: a failure cancels it with a
        // CancellationException that wraps the original cause, and a null cause completes it, each
        // with a log line.
        21 -> {
            val cause = p1 as Throwable?
            val logger = ClientLogging.LOGGER
            val job = target as CompletableJob
            if (cause != null) {
                logger.log("Cancelling request because engine Job failed with error: $cause")
                job.cancel(CancellationException("Engine failed", cause))
            } else {
                logger.log("Cancelling request because engine Job completed")
                job.complete()
            }
            Unit
        }
        // Disposes the handle for any argument; kind 23 likewise cancels the job without a cause.
        22 -> {
            p1 as Throwable?
            (target as DisposableHandle).dispose()
            Unit
        }
        23 -> {
            p1 as Throwable?
            (target as Job).cancel(null)
            Unit
        }
        // Renders a type argument in Kotlin syntax: null variance is a star projection, "*", and
        // otherwise in or out is prefixed, so an OUT projection of a type printed as T gives "out
        // T" and INVARIANT gives just T.
        24 -> {
            val projection = p1 as KTypeProjection
            target as TypeReference
            val variance = projection.variance
            if (variance == null) {
                "*"
            } else {
                val type = projection.type
                // Nested TypeReference types supply their text through d(true); other types fall
                // back to toString().
                val typeString = (type as? TypeReference)?.d(true) ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
        }
        // Reached through the secondary constructor; returns a DisposeAction of kind 3 for the
        // launcher handle.
        25 -> {
            p1 as DisposableEffectScope
            DisposeAction(target as ResultLauncherHandle, 3)
        }
        // Creates a WebView showing the captured HTML string with JavaScript and zoom off;
        // overview mode plus wide viewport lay the page out to the view width.
        26 -> {
            val context = p1 as Context
            val view = WebView(context)
            view.settings.setSupportZoom(false)
            view.settings.javaScriptEnabled = false
            view.settings.loadWithOverviewMode = true
            view.settings.useWideViewPort = true
            // Loads the target string as UTF-8 text/html with null base and history URLs.
            view.loadDataWithBaseURL(null, target as String, "text/html", "UTF-8", null)
            view
        }
        // Draws a full 360-degree sweep-gradient ring turned around the canvas center by the
        // State's value, then a faint 2dp ring; reading State inside the draw block ties the
        // drawing to its changes.
        27 -> {
            val scope = p1 as DrawScope
            // Any Number is accepted and converted to Float degrees, so 90 turns the gradient a
            // quarter turn.
            val degrees = ((target as State<*>).value as Number).toFloat()
            with(scope) {
                rotate(degrees, center) {
                    drawArc(
                        brush = Brush.sweepGradient(
                            listOf(
                                Color.Transparent,
                                Color.White,
                                Color(4281561084L),
                                Color.White.copy(alpha = 0.16f),
                                Color.Transparent
                            )
                        ),
                        startAngle = 0.0f,
                        sweepAngle = 360.0f,
                        useCenter = false,
                        size = Size(size.width, size.height),
                        style = Stroke(width = 3.dp.toPx())
                    )
                }
                // Drawn outside the rotate block, so this ring does not spin.
                drawCircle(
                    color = Color.White.copy(alpha = 0.16f),
                    style = Stroke(width = 2.dp.toPx())
                )
            }
            Unit
        }
        28 -> {
            val enabled = p1 as Boolean
            val stateFlow = (target as PlaybackViewModel).uiState
            // Same compare-and-set retry as kind 10; the new state copies the playback state,
            // passing the Boolean argument to copyWith.
            do {
                val current = stateFlow.value
                val data = current.data as PlaybackUiState?
                val updated = if (data != null) {
                    PlaybackUiState.copyWith(data, 0, null, null, false, enabled, false, 0, 16255)
                } else {
                    null
                }
            } while (!stateFlow.compareAndSet(current, UpdatedScreenState(updated)))
            Unit
        }
        else -> {
            val index = p1 as Int
            (target as IndexMapper).map(index)
        }
    }
}
