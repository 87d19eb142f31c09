/*
 * Serves several unrelated roles from one class: the integer e tags the role and v holds the
 * object that role works on, and each method casts v to the type it needs. Only j reads e,
 * choosing between loading app spaces when it is 7 and clearing a data store otherwise. The
 * subscription methods build endpoint URLs from the stored config's authUrl. The session methods
 * share state through the preferences object: l and m set its F flag when l1 reports a new
 * session, and n starts the session and clears F.
 */
package app.session

import android.app.ActivityManager
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.calratra.android.domain.common.model.model.AppSpace
import app.calratra.android.domain.common.model.model.AppSpaceAiType
import app.calratra.android.domain.common.model.model.AppSpaceRouteType
import assistance.AppSpaceDao
import com.google.android.gms.internal.measurement.f2_2
import config.LocalConfigSource
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared implementation of several roles; [e] tells which role this instance plays and [v] holds
 * the object that role works on.
 */
class r1_2 : j.j_2, l7.c_2, m8.e_2<Void>, v9.g {
    /**
     * Role tag: the secondary constructors set 0, 9 or 3, and the primary one takes any value from
     * the caller.
     */
    @JvmField
    val e: Int

    /**
     * Target object; calling a method whose cast does not match this object's type throws
     * ClassCastException.
     */
    @JvmField
    val v: Any

    constructor(v: Any, e: Int) {
        this.e = e
        this.v = v
    }

    constructor(v: s1_2) {
        e = 0
        this.v = v
    }

    /**
     * Role 9 works on a fresh D9.a_2, which k uses.
     */
    constructor() {
        e = 9
        v = D9.a_2()
    }

    /**
     * Only the status is kept, in v, so that the status getter can return it.
     */
    constructor(permission: String, status: l7.g) {
        e = 3
        v = status
    }

    /**
     * The match is decided by v's own m against the given content type.
     */
    override fun a(contentType: v9.f_2): Boolean {
        return contentType.m(v as v9.f_2)
    }

    /**
     * The providers are notified only when the toolbar has no presenter or its presenter's k() is
     * false; iterating a CopyOnWriteArrayList walks a snapshot, so the list may change during the
     * loop.
     */
    override fun b(menu: j.l_2) {
        val toolbar = v as Toolbar
        val presenter = toolbar.e_3.N
        if (presenter == null || !presenter.k()) {
            for (provider in toolbar.d0.b as CopyOnWriteArrayList<androidx.core.view.o_2>) {
                (provider as b0.L_2).a.s()
            }
        }
    }

    /**
     * Wraps the map from f and attaches a fresh a0_2 as z.
     */
    fun c(): q8.b0_2 {
        val map = (v as q8.q_2).f()
        val part = q8.a0_2()
        val result = q8.b0_2(map)
        result.z = part
        return result
    }

    /**
     * No item is handled here.
     */
    override fun d(menu: j.l_2, item: MenuItem): Boolean {
        return false
    }

    /**
     * No separator is inserted, so authUrl must end with a slash: authUrl "X/" and order 42 give
     * "X/api/v1/subscription/orders/42/payment/".
     */
    suspend fun e(orderId: Int): String {
        val config = (v as LocalConfigSource).getConfig()
        return "${config.authUrl}api/v1/subscription/orders/$orderId/payment/"
    }

    suspend fun f(): String {
        val config = (v as LocalConfigSource).getConfig()
        return "${config.authUrl}api/v1/subscription/order/"
    }

    suspend fun g(orderId: Int): String {
        val config = (v as LocalConfigSource).getConfig()
        return "${config.authUrl}api/v1/subscription/orders/$orderId/"
    }

    override val status: l7.g
        get() = v as l7.g

    suspend fun h(): String {
        val config = (v as LocalConfigSource).getConfig()
        return "${config.authUrl}api/v1/subscription/status/"
    }

    suspend fun i(): String {
        val config = (v as LocalConfigSource).getConfig()
        return "${config.authUrl}api/v1/subscription/plans/"
    }

    /**
     * For role 7, a null DAO result is treated as an empty list, and null strings in each DTO
     * become empty strings.
     */
    suspend fun j(): Any? {
        return when (e) {
            7 -> {
                val dtos = ((v as H7.i_2).v as AppSpaceDao).getAppSpaces() ?: emptyList()
                val spaces = dtos.map { dto ->
                    AppSpace(
                        AppSpaceAiType.fromValue(dto.key),
                        dto.key ?: "",
                        dto.icon ?: "",
                        dto.textFieldHint ?: "",
                        AppSpaceRouteType.fromValue(dto.type),
                        t3.a_2.b(dto.isFree),
                        t3.a_2.b(dto.isDefault),
                    )
                }
                app.reflect.I_2.z(spaces)
            }

            else -> {
                // Every other role clears all preferences in the data store.
                val dataStore = ((v as F6.d).v as E0_2).s()
                f2_2.t(dataStore, null) { preferences -> preferences.clear() }
            }
        }
    }

    fun k(definition: t4.b_2) {
        t0.v_2.b((v as D9.a_2).a(definition))
    }

    /**
     * Importance 100 is ActivityManager's foreground level; in the background F stays set, so a
     * later m call starts the session.
     */
    fun l() {
        val service = v as s1_2
        service.b1()
        val measurement = service.e as m0_2
        val prefs = measurement.y
        m0_2.e(prefs)
        if (prefs.l1(System.currentTimeMillis())) {
            val currentPrefs = measurement.y
            m0_2.e(currentPrefs)
            currentPrefs.F.b(true)
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == 100) {
                val logger = measurement.z
                m0_2.g(logger)
                logger.H.e("Detected application was in foreground")
                n(System.currentTimeMillis())
            }
        }
    }

    /**
     * J always records the time, and F may still be set from an earlier l call even when l1 is
     * false now.
     */
    fun m(timeMillis: Long, flag: Boolean) {
        val service = v as s1_2
        service.b1()
        service.f1()
        val measurement = service.e as m0_2
        val prefs = measurement.y
        m0_2.e(prefs)
        val isNewSession = prefs.l1(timeMillis)
        val currentPrefs = measurement.y
        if (isNewSession) {
            m0_2.e(currentPrefs)
            currentPrefs.F.b(true)
            measurement.l().g1()
        }
        m0_2.e(currentPrefs)
        currentPrefs.J.h(timeMillis)
        if (currentPrefs.F.a()) {
            n(timeMillis)
        }
    }

    /**
     * Nothing happens unless measurement.a() is true.
     */
    fun n(timeMillis: Long) {
        val service = v as s1_2
        service.b1()
        val measurement = service.e as m0_2
        if (measurement.a()) {
            val prefs = measurement.y
            m0_2.e(prefs)
            prefs.J.h(timeMillis)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val logger = measurement.z
            m0_2.g(logger)
            logger.H.f(elapsedRealtime, "Session started, time")
            // The session id is in whole seconds: 1700000123456 ms gives 1700000123.
            val sessionId = timeMillis / 1000L
            val events = measurement.G
            m0_2.f(events)
            events.m1(timeMillis, sessionId, "auto", "_sid")
            m0_2.e(prefs)
            prefs.K.h(sessionId)
            // Clearing F keeps m from starting another session until l1 sets it again.
            prefs.F.b(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            m0_2.f(events)
            events.j1(timeMillis, bundle, "auto", "_s")
            // The "_ssr" event is sent only when a non-empty reason is stored in P.
            val firstReason = prefs.P.k()
            if (!TextUtils.isEmpty(firstReason)) {
                val reasonBundle = Bundle()
                reasonBundle.putString("_ffr", firstReason)
                m0_2.f(events)
                events.j1(timeMillis, reasonBundle, "auto", "_ssr")
            }
        }
    }

    /**
     * The Void result is ignored.
     */
    override fun onSuccess(result: Void?) {
        ((v as H7.i_2).v as m8.i_2).a.n()
    }
}
