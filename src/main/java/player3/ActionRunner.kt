/*
 * Holds a single function object, ActionRunner, whose integer kind picks which action invoke()
 * runs on the two captured values first and second, each cast to whatever type that branch needs.
 * Most branches fire a side effect and return Unit. A few return a value: the joined string, a
 * descriptor, a name-to-index map or a path substring. Kinds 15 and 16 work as a pair: 15 stores a
 * merged settings object in a Ref.ObjectRef and schedules a kind-16 runner that later reads that
 * ref. The secondary constructors only reorder arguments or fix the kind, so callers must pass
 * values matching the chosen branch or the casts fail.
 */
package player3

import Xb.w_2
import ac.e_2
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import app.calratra.android.activities.main.MainActivity
import app.calratra.android.domain.common.model.content.MediaContentItem
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.feature.navigation.graph.navigateToAiSpace
import app.calratra.android.feature.purchase.screen.checkout.route.Checkout
import app.assistance.ui.AssistanceScreenBase
import app.holder.PlayerAudioController
import lorsalia.LorsaLiaViewModel
import app.character.LorsaLiaViewState
import checkout.CheckoutViewModel
import com.google.android.gms.internal.measurement.J1_2
import app.clock.Gender
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.update
import mainstate.MainViewState
import network.NetworkStateCallback
import playback.PlaybackViewState
import selection.SelectionState
import uistate.DataState
import player.state.ViewLogState

// Runs one of several small actions, chosen by [kind], on the two captured values.
class ActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {
    /**
     * Takes kind last and the values in reverse order, so callers can write (second, first, kind).
     */
    constructor(second: Any?, first: String?, kind: Int) : this(kind, first, second)

    /**
     * Always builds a kind-20 runner, which pops navigatorState's back stack down to popUpTo.
     */
    constructor(navigatorState: v1.n_2, popUpTo: v1.k_2, flag: Boolean) : this(20, navigatorState, popUpTo)

    /**
     * Dispatches on kind; any kind not listed below falls to the else branch, which treats first
     * as a Gender callback.
     */
    override fun invoke(): Any? =
        when (kind) {
            // Kotlin's String?.plus turns a null side into the text "null", so (null, "b") yields
            // "null / b".
            0    -> (first as String?) + " / " + (second as String?)
            1    -> run {
                val viewModel = first as CheckoutViewModel
                val activity = second as ComponentActivity
                // Rebuilds the Checkout route arguments from the saved state handle, then copies
                // its fields into the current UI data.
                val checkout = android.support.v4.media.session.b_2.G(
                    viewModel.savedStateHandle,
                    Checkout::class
                ) as Checkout
                val methodNames = ia.I_2.z(checkout.availableGateways)
                // If uiState holds no data the update leaves it as DataState(null); otherwise the
                // copy takes the route's order and price fields and the gateway method names. The
                // selected method is N9.t_2.c1 of the list, or "" when that returns null.
                viewModel.uiState.update { s ->
                    DataState(
                        s.data?.let { data ->
                            data.copy(
                                checkout.orderId,
                                checkout.planId,
                                checkout.planPrice,
                                checkout.duration,
                                checkout.totalRequest,
                                checkout.originalPrice,
                                checkout.finalPrice,
                                N9.t_2.c1(methodNames) ?: "",
                                methodNames,
                            )
                        }
                    )
                }
                // Runs after the state update, so the checkout starts with the route data already
                // in uiState.
                viewModel.checkoutLauncher.launchCheckout(viewModel.viewModelScope, activity)
                Unit
            }
            2    -> {
                // Calls the player's H1(true) only while voice is enabled; otherwise nothing
                // happens.
                if ((first as AssistanceScreenBase).isVoiceEnabled.value as Boolean)
                    (second as PlayerAudioController).player.H1(true)
                Unit
            }
            3    -> {
                // Runs the callback only while the keyboard is open.
                if ((first as AssistanceScreenBase).isKeyboardOpen.value as Boolean)
                    (second as () -> Any?).invoke()
                Unit
            }
            // Passes first with the fixed arguments 100f, 1f and true.
            4    -> {
                (second as (String, Float, Float, Boolean) -> Any?)
                    .invoke(first as String, 100f, 1f, true)
                Unit
            }
            5    -> {
                (first as () -> Any?).invoke()
                val s = second as ViewLogState
                s.isConfirmed.value = true
                s.isDialogVisible.value = false
                s.isLogged.value = true
                s.isCompleted.value = true
                Unit
            }
            6    -> {
                val context = first as Context
                // Builds a "package:" URI for this app, which the details-settings intent needs to
                // open this app's own page.
                val uri = "package:${context.packageName}".toUri()
                // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an
                // activity; the second callback runs only after startActivity returns without
                // throwing.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .also { context.startActivity(it) }
                (second as () -> Any?).invoke()
                Unit
            }
            7    -> {
                val enumSerializer = second as M1.p_2
                // Adds every enum constant's name to the descriptor in declaration order, each
                // with false; the element count equals values.size.
                val values = enumSerializer.b as Array<Enum<*>>
                val descriptor: Mb.d0_2 = Mb.z_2(first as String, values.size)
                for (value in values) {
                    descriptor.b(value.name, false)
                }
                descriptor
            }
            8    -> {
                val kind = Kb.m_2.k
                val typeParameters = arrayOf<Kb.g>()
                val serializer = second as Mb.Z_2
                val builderAction = Ib.d(serializer, 3)
                // Passes an empty type-parameter array, so the resulting descriptor has no type
                // parameters.
                J1_2.d(first as String, kind, typeParameters, builderAction)
            }
            9    -> {
                val item = second as MediaContentItem
                (first as (
                    String?, String?, String?, String?, String?, String?,
                    String?, String?, String, Long?, String?
                ) -> Any?).invoke(
                    item.id,
                    item.parentId,
                    item.title,
                    item.streamLink,
                    item.adsLink,
                    item.pdpPoster,
                    item.mediaHierarchyType.key,
                    item.mediaContentType.name,
                    "LIST",
                    item.endRollTime,
                    item.endRollPercentage,
                )
                Unit
            }
            10   -> {
                val map = LinkedHashMap<String, Any>()

                val format = second as Nb.b_2
                val enabledInConfig = format.a.m
                val descriptor = first as Kb.g
                // Names are lowercased only when format.a.m is set and the descriptor's kind c()
                // equals Kb.l_2.h.
                val lowercaseNames = enabledInConfig && descriptor.c() == Kb.l_2.h

                Ob.l_2.q(descriptor, format)
                val elementCount = descriptor.g()
                for (index in 0 until elementCount) {
                    // For each element, every alias in its first Nb.r annotation is registered for
                    // that index, lowercased when the flag is on.
                    N9.t_2.E1(descriptor.i(index).filterIsInstance<Nb.r>())
                        ?.names
                        ?.let { names ->
                            for (name in names) {
                                val s = if (lowercaseNames) name.lowercase() else name
                                Ob.l_2.g(map, descriptor, s, index)
                            }
                        }
                    // The element's own name h(index) is added too, but only in lowercase mode;
                    // otherwise only the aliases go into the map.
                    val s = if (lowercaseNames) descriptor.h(index).lowercase() else null
                    if (s != null) {
                        Ob.l_2.g(map, descriptor, s, index)
                    }
                }
                // Returns emptyMap() instead of the empty LinkedHashMap when no name was
                // registered.
                if (map.isEmpty()) emptyMap()
                else map
            }
            11 -> {
                // Reloads with loadPage(true) only when an item is selected.
                if ((first as LorsaLiaViewState).selectedItem.isNotEmpty())
                    (second as LorsaLiaViewModel).loadPage(true)
                Unit
            }
            12 -> {
                val selection = second as SelectionState
                (first as (Boolean?, Boolean?) -> Any?).invoke(selection.primaryChoice, selection.secondaryChoice)
                Unit
            }
            13 -> {
                val mainActivity = first as MainActivity
                val mainViewState = second as MainViewState

                // Always targets the VOD space type, passing the default space's aiType key and
                // false for both flags.
                navigateToAiSpace(
                    mainActivity.navigationManager,
                    AppSpaceAiType.VOD,
                    mainViewState.defaultSpace.aiType.key,
                    false,
                    false,
                )
                Unit
            }
            14 -> {
                val connection = first as Xb.o_2
                val stream = second as w_2
                // If the listener call throws IOException, the failure is logged with the
                // connection's w label and the stream gets d(PROTOCOL_ERROR, e). A second
                // IOException from that call is ignored, so the runner still returns Unit.
                try {
                    connection.e.b(stream)
                } catch (e: IOException) {
                    e_2.a.j("Http2Connection.Listener failure for " + connection.w, 4, e)
                    try {
                        stream.d(Xb.b_2.PROTOCOL_ERROR, e)
                    } catch (_: IOException) {
                    }
                }
                Unit
            }
            15 -> {
                val source = first as Ba.b_2
                val settings = second as Xb.A_2
                // The ref lets the kind-16 runner scheduled below read the merged settings when it
                // runs later.
                val newSettings = Ref.ObjectRef<Xb.A_2>()
                val connection = source.w as Xb.o_2
                var delta: Long
                var streams: Array<w_2>?
                synchronized(connection.Q) {
                    synchronized(connection) {
                        val previous = connection.L
                        val copy = Xb.A_2()
                        // Copies the previous settings and then applies the incoming ones on top,
                        // so keys missing from settings keep their old values.
                        copy.b(previous)
                        copy.b(settings)
                        newSettings.element = copy
                        // For example, if a() goes from 1000 to 1500, delta is 500, and each open
                        // stream's y later grows by 500.
                        delta = copy.a().toLong() - previous.a()
                        // Streams are snapshotted into an array only when delta is nonzero and the
                        // map v is not empty; otherwise null skips the loop below.
                        streams = if (delta != 0L && !connection.v.isEmpty()) {
                            connection.v.values.toTypedArray()
                        } else {
                            null
                        }
                        connection.L = newSettings.element
                        // Queues a kind-16 runner on connection.D, labeled with w plus "
                        // onSettings", to hand the merged settings to connection.e.
                        Tb.c_2.b(connection.D, connection.w + " onSettings", ActionRunner(16, connection, newSettings))
                    }
                    try {
                        connection.Q.d(newSettings.element)
                    } catch (e: IOException) {
                        val errorCode = Xb.b_2.PROTOCOL_ERROR
                        // A write failure is passed to connection.d with PROTOCOL_ERROR given
                        // twice.
                        connection.d(errorCode, errorCode, e)
                    }
                }
                // Streams are updated after both connection locks are released, so each stream's
                // monitor is taken alone.
                val workerArray = streams
                if (workerArray != null) {
                    for (stream in workerArray) {
                        synchronized(stream) {
                            stream.y += delta
                            // Only a positive delta wakes threads waiting on the stream; a
                            // negative one just lowers y.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                Unit
            }
            16 -> {
                val connection = first as Xb.o_2
                // Reads the ref at run time, so it gets the merged object that kind 15 stored.
                connection.e.a(connection, (second as Ref.ObjectRef<*>).element as Xb.A_2)
                Unit
            }
            // Reads isMuted at the moment invoke runs, not when the runner was created.
            17   -> (first as PlayerAudioController)
                .setMuted((second as PlaybackViewState).isMuted.value as Boolean)
            18   -> R7.b_2.u0(M9.k_2(first as h6.f_2, second as KClass<*>))
            // Removes the NetworkStateCallback from the ConnectivityManager.
            19   -> (first as ConnectivityManager).unregisterNetworkCallback(second as NetworkStateCallback)
            20   -> {
                val navigatorState = first as v1.n_2
                val popUpTo = second as v1.k_2
                // Under a_3's lock, keeps only the entries before the first one equal to popUpTo.
                // For example, [A, B, C] with popUpTo B becomes [A]; if popUpTo is absent the list
                // stays whole.
                synchronized(navigatorState.a_3) {
                    val backStack = navigatorState.b
                    backStack.value = backStack.value.takeWhile { it != popUpTo }
                }
            }
            21   -> {
                val resultList = first as ArrayList<*>
                // Returns "" when the result list is empty or no '/' appears after index
                // url.B.e.length + 3 in url.z.
                if (resultList.isNotEmpty()) {
                    val url = second as v9.F_2
                    val indexOf = url.z.indexOf('/', url.B.e.length + 3)
                    if (indexOf != -1) {
                        val string = url.z
                        // The returned part starts at that '/' and stops before the first '?' or
                        // '#', or runs to the end if neither follows.
                        val indexOfAny = string.indexOfAny(charArrayOf('?', '#'), indexOf)
                        if (indexOfAny == -1) {
                            string.substring(indexOf)
                        } else {
                            string.substring(indexOf, indexOfAny)
                        }
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
            22 -> {
                (first as w1.r).e(second as v1.k_2, false)
                Unit
            }
            else -> {
                (first as (Gender) -> Any?).invoke(second as Gender)
                Unit
            }
        }
}
