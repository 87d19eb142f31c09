/*
 * Bundles several unrelated no-argument actions into one function object: the kind code picks a
 * branch in invoke, and target, state and input are untyped slots that each branch casts to the
 * types it needs. The branches publish the playback position, report the played share, send a chat
 * query with an analytics broadcast, open a media item, pass slot values to a call and return its
 * result, prepare and start playback of a URI, and run a lifecycle-gated block for any other kind.
 * A kind paired with slots of the wrong types fails with a ClassCastException when invoked, not
 * when built.
 */
package core.player

import android.net.Uri
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.DropUnlessLifecycleKt
import app.analytics.AnalyticsInputType
import app.assistance.ui.AssistanceScreenBase
import app.assistant.AssistantLambda
import app.assistant.AssistantViewModel
import app.assistant.SendTextContinuation
import app.character.LorsaLiaViewState
import app.holder.Player
import app.holder.PlayerAudioController
import app.calratra.android.core.services.analytics.receiver.AnalyticsEventReceiver
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.model.AppSpace
import q2.SpaceScreenState
import app.util.SharedHelpers
import app.viewmodel.PlaybackViewState
import assistant.model.AiViewState
import assistant.model.ChatMessage
import assistant.model.MessageType
import com.google.android.gms.internal.measurement.D1_2
import g2.g
import ia.I_2
import java.util.Collections
import java.util.Locale
import app.subtitle.A_2
import app.subtitle.B_2
import app.subtitle.D_2
import app.subtitle.G_2
import app.subtitle.x_2
import app.subtitle.y_2
import app.subtitle.z_2
import kotlin.math.abs
import n0.u_2
import q8.M_2
import q8.f0_2
import vb.h_2

/**
 * Implements () -> Any? so it can be passed wherever a plain callback is expected; kinds 0, 1, 2,
 * 3 and 5 return Unit, while kind 4 and the else branch return the result of the call they make.
 */
class PlayerActionLambda(
    val target: Any?,
    val state: Any?,
    val input: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Fixes kind at 1, placing onProgress in target, player in state and id in input.
     */
    constructor(onProgress: (String, Float, Float, Boolean) -> Unit, id: String, player: Player) :
        this(onProgress, player, id, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Publishes the current and the buffered playback position
                val screen = target as AssistanceScreenBase
                val controller = state as PlayerAudioController
                val onPosition = input as (Any?) -> Any?
                val elapsed = screen.elapsedMillis
                val exoPlayer = controller.player
                exoPlayer.R1()
                // abs keeps the stored position non-negative whatever sign h1 returns; the
                // callback then reads the value back from the screen state that was just written.
                elapsed.value = abs(exoPlayer.h1(exoPlayer.B0))
                onPosition(screen.elapsedMillis.value)
                val buffered = screen.durationMillis
                val bufferPlayer = controller.player
                bufferPlayer.R1()
                // When w1() holds and B0's k and b fields are equal, the value comes from u_2.Y
                // applied to B0.p, otherwise from r1(); when w1() is false, g1() is used.
                val position: Long = if (bufferPlayer.w1()) {
                    val info = bufferPlayer.B0
                    if (info.k == info.b) u_2.Y(bufferPlayer.B0.p) else bufferPlayer.r1()
                } else {
                    bufferPlayer.g1()
                }
                buffered.value = abs(position)
                return Unit
            }
            1 -> {
                // Reports the played share of the item in percent
                val controller = state as PlayerAudioController
                val exoPlayer = controller.player
                exoPlayer.R1()
                // With h1 giving 30000 and r1() giving 120000, this yields 30000f / 120000 * 100 =
                // 25.0f; the Long 100 is widened to Float in the multiplication.
                val percent: Float = abs(exoPlayer.h1(exoPlayer.B0)).toFloat() / abs(controller.player.r1()) * 100L
                (target as (String, Float, Float, Boolean) -> Any?).invoke(input as String, percent, 1.0f, false)
                return Unit
            }
            2 -> {
                // Sends the typed query, logs the analytics event and clears the input
                (target as FocusManager).clearFocus()
                val screen = state as AssistantViewModel
                val chat = screen.chat
                // With an empty input, sending and the input reset are both skipped, but onDismiss
                // below still runs.
                if (chat.inputText().length > 0) {
                    chat.inputJob?.cancel(null)
                    if (chat.canSend()) {
                        // The query is appended to a copy of the current messages, not to the list
                        // held in the state.
                        val list = chat.messages().toMutableList()
                        val text = chat.inputText()
                        list.add(ChatMessage(text, h_2.v, MessageType.QUERY))
                        val stateFlow = chat._state
                        // Retry loop that rereads the flow value and repeats until
                        // SharedHelpers.compareAndSetState succeeds for the snapshot it read, so a
                        // concurrent state update is not overwritten.
                        do {
                            val current = stateFlow.value
                            val viewState = (current as g<*>).a as AiViewState?
                        } while (!SharedHelpers.compareAndSetState(viewState?.copy(messages = I_2.z(list)), stateFlow, current))
                        val query = chat.inputText()
                        // Falls back to a default AppSpace when no space is set, so the space_name
                        // parameter is always filled from some space key.
                        val space = chat.space() ?: AppSpace()
                        val params = mapOf(
                            "action_type" to "send_text",
                            "space_name" to space.key,
                            "input_type" to AnalyticsInputType.TEXT.name.lowercase(Locale.ROOT),
                        )
                        val context = chat.contextHolder.context
                        // The event name and the parameters travel as extras on a broadcast
                        // addressed to AnalyticsEventReceiver; the parameters are copied into the
                        // bundle one string at a time.
                        val intent = SharedHelpers.newActionIntent(
                            context, "<this>", context, AnalyticsEventReceiver::class.java,
                            "analytics_event_action",
                        )
                        val bundle = SharedHelpers.putExtraWithBundle(intent, "analytics_event_name", "conversation_started")
                        for ((key, value) in params) {
                            bundle.putString(key, value)
                        }
                        intent.putExtra("analytics_event_params", bundle)
                        context.sendBroadcast(intent)
                        // Launched in the view model's scope after the local list update and the
                        // broadcast; the query was read before the input is cleared below.
                        D1_2.d(SendTextContinuation(chat, query, null), chat.viewModelScope, AssistantLambda(chat, 1))
                    }
                    // Runs whenever the input was non-empty, even if canSend() refused the
                    // message.
                    screen.onInputChange("")
                }
                (input as SpaceScreenState).onDismiss()
                return Unit
            }
            3 -> {
                // Opens the item with its playback details
                val item = state as MediaContentItem
                val id = item.id
                val parentId = item.parentId
                val title = item.title
                val streamLink = item.streamLink
                val adsLink = item.adsLink
                val pdpPoster = item.pdpPoster
                val hierarchyKey = item.mediaHierarchyType.key
                val contentType = item.mediaContentType.name
                val sourceName = (input as LorsaLiaViewState).sourceName
                val endRollTime = item.endRollTime
                val endRollPercentage = item.endRollPercentage
                (target as (String?, String?, String?, String?, String?, String?, String?, String, String?, Long?, String?) -> Any?)
                    .invoke(
                        id, parentId, title, streamLink, adsLink, pdpPoster, hierarchyKey, contentType, sourceName,
                        endRollTime, endRollPercentage,
                    )
                return Unit
            }
            4 -> {
                // The !! throws NullPointerException when b is null, before the list is read.
                val source = (target as Qb.f_2).b!!
                val list = (state as Qb.s).a()
                return source.d((input as Qb.a_2).h.d_2, list)
            }
            5 -> {
                // Starts playback of the given URI unless it was already started
                val viewState = target as PlaybackViewState
                // Guarded by isStarted, so invoking again after playback has started does nothing;
                // the view-state flags are reset before the player is prepared.
                if (!viewState.isStarted.value) {
                    viewState.isActive.value = true
                    viewState.progress.value = 0.0f
                    viewState.isLoading.value = true
                    viewState.isFinished.value = false
                    val controller = state as PlayerAudioController
                    val uri = input as String
                    val clipping = M0.s()
                    val streamKeys: List<Nothing> = Collections.emptyList()
                    val subtitles = f0_2.y
                    val liveConfig = y_2()
                    val requestMetadata = B_2.a
                    val parsedUri = Uri.parse(uri)
                    // The local configuration is built only when Uri.parse returns non-null;
                    // otherwise the media item gets null in that position.
                    val localConfig = if (parsedUri != null) {
                        A_2(parsedUri, null, null, null, streamKeys, subtitles, -9223372036854775807L)
                    } else {
                        null
                    }
                    val mediaItem = D_2("", x_2(clipping), localConfig, z_2(liveConfig), G_2.y, requestMetadata)
                    val exoPlayer = controller.player
                    val items = M_2.t(mediaItem)
                    exoPlayer.R1()
                    // The single-item list is converted by e1, set on the player at index 0 with
                    // start position 0, and then I1(0) and A1() are called, in that order.
                    val sources = exoPlayer.e1(items)
                    exoPlayer.R1()
                    exoPlayer.F1(sources, 0, 0L, false)
                    exoPlayer.I1(0)
                    exoPlayer.A1()
                }
                return Unit
            }
            else -> {
                // Any other kind hands the lifecycle owner, the required state and the block to
                // DropUnlessLifecycleKt.a and returns its result.
                val block = input as () -> Unit
                return DropUnlessLifecycleKt.a(target as LifecycleOwner, state as Lifecycle.State, block)
            }
        }
    }
}
