/*
 * Bundles many unrelated callbacks into one function class: the constructor stores three captured
 * values and an integer variant, and invoke uses the variant to decide how to cast those values
 * and its single argument. The variants build multipart forms for text and voice messages, find
 * the hosting Activity to register lifecycle callbacks, add paged lazy-list rows, run lifecycle
 * effects, map and dispatch Coil image states, register nested navigation graphs, validate text,
 * turn an HttpURLConnection into a response, track dialog back-stack entries and measure widths in
 * Dp. Each variant must be given values of the types its branch casts to, because a mismatch fails
 * with ClassCastException only when invoke runs.
 */
package support

import activity.CallbacksDisposer
import activity.StateLifecycleCallbacks
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleEffectKt
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.feature.ai.screens.ai.route.Ai
import app.calratra.android.feature.navigation.graph.Graph
import app.calratra.android.feature.profile.screens.login.route.Login
import app.calratra.android.feature.profile.screens.settings.route.Settings
import app.calratra.android.feature.purchase.screen.pricing.route.Pricing
import channel.InputStreamByteReadChannel
import buffer.InputStreamSource
import client.RequestData
import client.ResponseAdapterKey
import client.ResponseData
import coil3.compose.AsyncImagePainter
import dialog.DialogEntryDisposable
import dialog.DialogNavigatorState
import engine.ClientEngine
import forms.FormDataBuilder
import forms.FormDataPart
import graphs.GraphContentLambda
import http.HeaderMap
import http.HeaderMapBuilder
import http.ProtocolVersion
import http.StatusCode
import imagerequest.MissingDataException
import io.ktor.utils.io.ByteReadChannel
import io.sentry.instrumentation.file.SentryFileInputStream
import navigation.NavigationManager
import navgraph.GraphRegistration
import navigation.BackStackEntry
import navigation.NavGraphBuilder
import paging.ItemKeyFactory
import paging.PagedItems
import pagination.PaginationRowItem
import pagination.PaginationRowState
import routes.ManagerGraphContent
import routes.SpaceGraphContent
import time.RequestTime
import units.PixelConversions
import validation.PatternMatcher
import vod.VodStart
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Function object whose behaviour is selected by [variant]; [first], [second] and [third]
 * hold the values captured for that behaviour.
 */
class TripleArgumentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int
) : (Any?) -> Any? {

    /**
     * Selects the HTTP response variant 11, which reads the call context from first, the request
     * from second and the request time from third; the engine argument is not stored.
     */
    constructor(callContext: CoroutineContext, request: RequestData, engine: ClientEngine, requestTime: RequestTime) :
        this(callContext, request, requestTime, 11)

    /**
     * Selects the voice-upload variant 1, so first holds the space, second the thread id and third
     * the audio file, an order that differs from variant 0.
     */
    constructor(space: String?, threadId: String?, file: File) : this(space, threadId, file, 1)

    /**
     * Variants 0, 1, 3, 8, 9, 10 and the fallback branch return Unit; variants 2, 7, 11 and 12
     * return a disposer, a possibly replaced image state, a response and a dialog disposable;
     * variants 4 to 6 return whatever the lifecycle helper returns.
     */
    override fun invoke(arg: Any?): Any? {
        return when (variant) {
            0 -> {
                val formBuilder = arg as FormDataBuilder
                // The content field is appended even when the text is null, while space and
                // thread_id below are added only when non-null and non-empty, so a call with space
                // "" and threadId null yields a form holding just content.
                FormDataBuilder.append(formBuilder, "content", first as String?)
                val space = second as String?
                if (!space.isNullOrEmpty()) FormDataBuilder.append(formBuilder, "space", space)
                val threadId = third as String?
                if (!threadId.isNullOrEmpty()) FormDataBuilder.append(formBuilder, "thread_id", threadId)
                Unit
            }
            1 -> {
                val formBuilder = arg as FormDataBuilder
                val file = third as File
                // The whole file is read into memory, and use closes the wrapped stream even when
                // reading throws.
                val bytes = SentryFileInputStream.Factory.create(FileInputStream(file), file).use { it.readBytes() }
                val headersBuilder = HeaderMapBuilder()
                headersBuilder.append("Content-Type", "audio/mpeg")
                headersBuilder.append("Content-Disposition", "filename=\"${file.name}\"")
                // The voice part carries its own Content-Type of audio/mpeg and a
                // Content-Disposition with the file name, so it is added directly instead of
                // through the append helper.
                formBuilder.parts.add(FormDataPart("voice", bytes, headersBuilder.build()))
                val space = first as String?
                if (!space.isNullOrEmpty()) FormDataBuilder.append(formBuilder, "space", space)
                val threadId = second as String?
                if (!threadId.isNullOrEmpty()) FormDataBuilder.append(formBuilder, "thread_id", threadId)
                Unit
            }
            2 -> {
                // walk the wrapper chain until the hosting activity is found
                var activity: Activity? = null
                // Starts from the given Context and follows baseContext through wrapper layers,
                // because a Compose context is often a wrapper around the Activity and not the
                // Activity itself.
                var context = first as Context?
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                val callbacks = StateLifecycleCallbacks(second as MutableState<*>, third as State<*>)
                // When no Activity is found, nothing is registered, but a disposer is still
                // returned with a null activity.
                activity?.application?.registerActivityLifecycleCallbacks(callbacks)
                CallbacksDisposer(1, activity, callbacks)
            }
            3 -> {
                val scope = arg as LazyListScope
                val pagedItems = first as PagedItems
                // The row count comes from the current size of the paged list, each key comes from
                // ItemKeyFactory and each row is drawn by PaginationRowItem with the row state and
                // callback from second and third.
                scope.items(
                    (pagedItems.items as List<*>).size,
                    key = ItemKeyFactory(pagedItems, 7),
                    itemContent = composableLambdaInstance(
                        715745048,
                        true,
                        PaginationRowItem(pagedItems, second as PaginationRowState, third as Function<*>)
                    )
                )
                Unit
            }
            // Variants 4 to 6 only unpack the captured owner, event or scope, and callback, then
            // forward them with the effect scope to the lifecycle helpers.
            4 -> LifecycleEffectKt.c(
                first as LifecycleOwner,
                second as Lifecycle.Event,
                third as State<*>,
                arg as DisposableEffectScope
            )
            5 -> LifecycleEffectKt.e(
                first as LifecycleOwner,
                second as LifecycleStartStopEffectScope,
                third as Function1<*, *>,
                arg as DisposableEffectScope
            )
            6 -> LifecycleEffectKt.s(
                first as LifecycleOwner,
                second as LifecycleResumePauseEffectScope,
                third as Function1<*, *>,
                arg as DisposableEffectScope
            )
            7 -> {
                // Only Loading and Error states can be replaced; Success and Empty pass through
                // unchanged, and a null painter for the matching case also leaves the state as it
                // was.
                var state = arg as AsyncImagePainter.State
                if (state is AsyncImagePainter.State.Loading) {
                    val placeholder = first as Painter?
                    if (placeholder != null) {
                        state = AsyncImagePainter.State.Loading(placeholder)
                    }
                } else if (state is AsyncImagePainter.State.Error) {
                    // An Error state gets the fallback painter from second when state.a.c is a
                    // MissingDataException, and the error painter from third for any other error.
                    if (state.a.c is MissingDataException) {
                        val fallback = second as Painter?
                        if (fallback != null) {
                            state = state.copy(painter = fallback)
                        }
                    } else {
                        val error = third as Painter?
                        if (error != null) {
                            state = state.copy(painter = error)
                        }
                    }
                }
                state
            }
            8 -> {
                // Each state is sent to at most one optional listener; a null listener or the
                // Empty state does nothing.
                when (val state = arg as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Loading ->
                        (first as ((AsyncImagePainter.State.Loading) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Success ->
                        (second as ((AsyncImagePainter.State.Success) -> Unit)?)?.invoke(state)
                    is AsyncImagePainter.State.Error ->
                        (third as ((AsyncImagePainter.State.Error) -> Unit)?)?.invoke(state)
                    AsyncImagePainter.State.Empty -> {}
                }
                Unit
            }
            9 -> {
                val navGraphBuilder = arg as NavGraphBuilder
                val onCloseApp = first as () -> Unit
                val defaultSpace = second as AppSpace
                val navigationManager = third as NavigationManager
                // The AI graph start route is keyed by the default space's AI type, so changing
                // the default space changes the AI screen opened first.
                val ai = Ai(aiType = defaultSpace.aiType.key)
                val aiContent = GraphContentLambda(14, navigationManager, onCloseApp)
                // Five nested graphs are registered in this order: AI, VOD, Auth with Login as
                // start, Settings and Payment with Pricing as start; the Auth and Payment content
                // also receive the default space.
                GraphRegistration.addNestedGraph(navGraphBuilder, Graph.Ai::class, ai, aiContent)
                GraphRegistration.addNestedGraph(
                    navGraphBuilder,
                    Graph.VOD::class,
                    VodStart,
                    ManagerGraphContent(navigationManager, 1)
                )
                GraphRegistration.addNestedGraph(
                    navGraphBuilder,
                    Graph.Auth::class,
                    Login(),
                    SpaceGraphContent(0, defaultSpace, navigationManager)
                )
                GraphRegistration.addNestedGraph(
                    navGraphBuilder,
                    Graph.Settings::class,
                    Settings,
                    ManagerGraphContent(navigationManager, 0)
                )
                GraphRegistration.addNestedGraph(
                    navGraphBuilder,
                    Graph.Payment::class,
                    Pricing,
                    SpaceGraphContent(1, defaultSpace, navigationManager)
                )
                Unit
            }
            10 -> {
                val text = arg as String
                val matches = (first as PatternMatcher).matches(text)
                val state = third as MutableState<Boolean>
                // The match result is stored in the state first and read back, so the callback
                // gets the text together with the value the state now holds.
                state.value = matches
                val value = state.value
                (second as (String, Boolean) -> Any?).invoke(text, value)
                Unit
            }
            11 -> {
                val connection = arg as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage = connection.responseMessage
                // A server reason phrase is kept as given; without one the standard status for the
                // code is looked up, and an unknown code such as 599 becomes "Unknown Status
                // Code".
                val status = if (responseMessage != null) {
                    StatusCode(responseCode, responseMessage)
                } else {
                    StatusCode.byCode[responseCode] ?: StatusCode(responseCode, "Unknown Status Code")
                }
                val callContext = first as CoroutineContext
                val body: ByteReadChannel
                // 304 Not Modified and 204 No Content responses have no body, so the streams are
                // not touched for them.
                if (listOf(StatusCode.NOT_MODIFIED.value, StatusCode.NO_CONTENT.value).contains(responseCode)) {
                    body = ByteReadChannel.Empty
                } else {
                    var stream: BufferedInputStream? = null
                    try {
                        // HttpURLConnection throws IOException from inputStream for error
                        // statuses, so the error stream is read instead, and a null stream from
                        // either side gives an empty body.
                        stream = connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        stream = connection.errorStream?.buffered()
                    }
                    body = if (stream != null) {
                        // The buffered stream is wrapped as a byte channel that is read within the
                        // call context, so the body is not read here.
                        InputStreamByteReadChannel(InputStreamSource(stream), callContext)
                    } else {
                        ByteReadChannel.Empty
                    }
                }
                // Header names are lowercased with the default locale; the status-line entry,
                // whose key is null, maps to an empty name and is removed by the blank filter with
                // any other blank name.
                val headerFields = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { !it.key.isBlank() }
                val headers = HeaderMap(headerFields)
                // any value stored under the adapter key fails the cast
                if ((second as RequestData).attributes.getOrNull(ResponseAdapterKey.KEY) != null) {
                    throw ClassCastException()
                }
                ResponseData(status, third as RequestTime, headers, ProtocolVersion.DEFAULT, body, callContext)
            }
            12 -> {
                val entry = second as BackStackEntry
                val entries = first as SnapshotStateList<BackStackEntry>
                // The entry is added to the shared list before the disposable is built, so the
                // disposable gets the list already holding this entry.
                entries.add(entry)
                DialogEntryDisposable(third as DialogNavigatorState, entry, entries)
            }
            else -> {
                // Any variant not handled above lands here, including every value above 12.
                val coordinates = arg as LayoutCoordinates
                val state = third as MutableState<Dp>
                // The measured width in pixels is converted to Dp with the captured density,
                // stored in the state and then passed to the callback.
                state.value = PixelConversions.toDp(coordinates.size.width, first as Density)
                (second as (Dp) -> Any?).invoke(state.value)
                Unit
            }
        }
    }
}
