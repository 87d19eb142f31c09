package app.download.helper

import android.content.Context
import app.calratra.android.common.network.ApiResponse
import app.calratra.android.data.common.model.ConfigDTO
import app.calratra.android.domain.common.model.model.AssistanceState
import app.calratra.android.domain.config.usecases.model.ConfigModel
import app.calratra.android.domain.config.usecases.model.InAppUpdateState
import app.calratra.android.domain.config.usecases.model.InitializeAppModel
import app.calratra.android.core.services.downloadManager.model.DownloadFileType
import app.calratra.android.core.services.downloadManager.model.DownloadHelloVideoModel
import app.config.ConfigSync
import app.listing.ListingRepository
import app.policy.PolicyUpdater
import app.policy.PolicyValueSource
import app.subtitle.SubtitleSink
import dispatch.EventDispatcher
import java.io.File
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import v4.ConfigSyncLambda
import v4.StartupFetchLambda
import app.splash.ResultWrapper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * R8-merged use-case hub; kind 16 initialises the app for the splash screen: it syncs the config
 * (base URLs and flags saved, version checked), stores the assistance states and preloads their
 * media, and tells whether the hello screen was seen today.
 * Kind 5 is the hello intro's video source: the downloaded intro videos and the bundled default.
 * Kind 19 keeps the FCM token: it is sent to the back end and, once taken, kept in the user store.
 */
class DownloadHelper private constructor(
    private val context: Context?,
    private val configSync: ConfigSync?,
    private val startup: EventDispatcher?,
    private val kind: Int
) {
    /**
     * These three are set only by the kind 19 constructor and stay null for every other kind.
     */
    private var users: PolicyValueSource? = null
    private var tokenWriter: PolicyUpdater? = null
    private var uploads: ListingRepository? = null

    /** Kind 19 over the user store's reader and writer and the logs back end's kind 18 repository. */
    constructor(users: PolicyValueSource, tokenWriter: PolicyUpdater, uploads: ListingRepository, kind: Int) : this(null, null, null, kind) {
        this.users = users
        this.tokenWriter = tokenWriter
        this.uploads = uploads
    }

    /** Kind 19: sends a token the store does not hold yet and keeps it once the back end took it. */
    suspend fun verifyToken(token: String) {
        val user = users!!.user()
        // An unchanged token needs no upload, so a token already kept is never resent.
        if (user.fcmToken == token) return
        // The token is kept only when the back end accepts it, so a failed send is tried again on
        // the next call. A missing user id is sent as an empty string.
        if (uploads!!.sendFcmToken(token, user.userId.orEmpty())) tokenWriter!!.saveFcmToken(token)
    }

    /**
     * No startup chain here, so fetchRemote skips the account step and the preloading.
     */
    constructor(context: Context, configSync: ConfigSync, kind: Int) : this(context, configSync, null, kind)

    /** Kind 5 over the assistance-state adapter that downloads the intro videos. */
    constructor(context: Context, @Suppress("UNUSED_PARAMETER") videos: Any) : this(context, null, null, 5)

    /**
     * Kind 16 as app/di builds it: [startup] is the init chain (config and version sync, anonymous
     * token, plan state); the subtitle sink and AI holder are kept for the start-up's later steps.
     */
    constructor(startup: EventDispatcher, @Suppress("UNUSED_PARAMETER") subtitles: SubtitleSink, @Suppress("UNUSED_PARAMETER") ai: Any?, kind: Int) :
        this(startup.context, startup.configSync, startup, kind)

    /** Kind 5: the intro videos downloaded so far, newest first. */
    fun listVideoFiles(): MutableList<DownloadHelloVideoModel> =
        (File(context!!.filesDir, "hello_videos").listFiles() ?: emptyArray())
            .filter { it.isFile }.sortedByDescending { it.lastModified() }
            .mapTo(ArrayList()) { DownloadHelloVideoModel(it.path, DownloadFileType.FILE) }

    /** Kind 5: the intro video shipped with the app, as a resource URI. */
    fun createDefaultVideo(): DownloadHelloVideoModel =
        DownloadHelloVideoModel("android.resource://${context!!.packageName}/raw/hello_video", DownloadFileType.URI)

    /**
     * A cold flow: each collection syncs again. It emits Loading, then exactly one Success or
     * Error. Any other result becomes an Error with no message.
     */
    fun fetchRemote(): Flow<ResultWrapper<InitializeAppModel>> = flow {
        emit(ResultWrapper.Loading())
        // This needs a kind built with a ConfigSync; on kinds 5 and 19 it is null and this throws.
        when (val result = configSync!!()) {
            is ApiResponse.Success -> {
                // The account step needs the base URLs the config sync has just saved.
                startup?.initialize()
                // Then the assistance states are stored for the assistant screen and their media preloaded.
                startup?.let { ConfigSyncLambda(it.preloader)(); StartupFetchLambda(it)() }
                // This runs before Success is emitted, so the splash waits for the videos to
                // finish.
                downloadHelloVideos()
                emit(ResultWrapper.Success(initializeAppModel(result.data)))
            }
            is ApiResponse.Error -> emit(ResultWrapper.Error(result.message, result.code))
            else -> emit(ResultWrapper.Error(null))
        }
    }

    /** Kind 16: downloads the hello screen's intro videos the back end lists into files/hello_videos (kind 5 plays them). */
    private suspend fun downloadHelloVideos() {
        // A non-success answer returns before the directory is created or anything is downloaded.
        val urls = (configSync!!.remoteSource.fetchHelloScreen() as? ApiResponse.Success)?.data ?: return
        val dir = File(context!!.filesDir, "hello_videos").apply { mkdirs() }
        withContext(Dispatchers.IO) {
            for (url in urls) {
                // The file is named after the URL's last segment, so ".../a/intro.mp4" becomes
                // intro.mp4. URLs that end alike share one file, and only the first is fetched.
                val file = File(dir, url.substringAfterLast('/'))
                // An existing file counts as downloaded, so each video is fetched only once.
                if (file.exists()) continue
                // Written aside and renamed, so a broken download never lists as a video.
                val part = File(dir, file.name + ".part")
                // runCatching keeps a network or IO failure on one URL from stopping the rest of
                // the loop.
                runCatching { URL(url).openStream().use { i -> part.outputStream().use { i.copyTo(it) } }; part.renameTo(file) }
                // After a rename nothing is left to delete. After a failure this removes the
                // partial data.
                part.delete()
            }
        }
    }

    private fun initializeAppModel(config: ConfigDTO): InitializeAppModel {
        // A forced update outranks an optional one.
        val update = when {
            // A missing flag object or a null state counts as false.
            config.forceUpdated?.state == true -> InAppUpdateState.FORCE
            config.optionalUpdated?.state == true -> InAppUpdateState.OPTIONAL
            else -> InAppUpdateState.NONE
        }
        // isIran falls back to true when the config omits it, and the update URL falls back to
        // empty.
        return InitializeAppModel(
            config = ConfigModel(isIran = config.isIran ?: true, inAppUpdateState = update, updateUrl = config.directDownloadUpdateLink.orEmpty()),
            isMuteHelloScreen = false,
            isVisitHelloScreenToday = visitHelloScreenToday(),
            updateAssistanceState = AssistanceState()
        )
    }

    /** True when the hello screen was already shown today; otherwise today is recorded as shown. */
    private fun visitHelloScreenToday(): Boolean {
        // Calling this marks today as seen, so a second call on the same day returns true.
        val prefs = context!!.getSharedPreferences("splash", Context.MODE_PRIVATE)
        // This is a yyyy-MM-dd string in the device's time zone, so a new day starts at local
        // midnight.
        val today = LocalDate.now().toString()
        if (prefs.getString("hello_visit_day", null) == today) return true
        // apply() writes to disk in the background, but the next read already sees the new value.
        prefs.edit().putString("hello_visit_day", today).apply()
        return false
    }
}
