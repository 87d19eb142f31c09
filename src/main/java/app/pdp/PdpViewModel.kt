package app.pdp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import uievent.ToastByString
import uievent.ToastByRes
import toast.ToastKind
import app.calratra.android.R
import uievent.VpnErrorEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.coroutines.request.launchRequest
import app.coroutines.resume.EventBus
import app.calratra.android.domain.common.model.content.MediaHierarchyType
import analytics.AnalyticsEvent
import app.bridge.TaggedAdapter
import app.subtitle.SubtitleSink
import app.ui.layout.ParametersAdapter
import clock.Clock
import errors.ErrorMapper
import interpreter.Interpreter
import k5.PdpViewState
import navigation.NavigationHandler
import app.state.StateWrapper
import app.state.SuccessResult
import app.state.Error
import app.calratra.android.domain.pdp.model.like.LikeState
import app.calratra.android.domain.pdp.model.related.PaginationDirection
import app.calratra.android.feature.pdp.route.PDP
import related2.PdpRepository
import app.viewmodel.EventViewModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the PDP page state: navigation arguments copied from the route, the details title, the
 * related items list with its next and previous paging cursors, and the like state. Some
 * collaborators share a type, so each is told apart only by where it is called.
 */
class PdpViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val relatedRepository: PdpRepository,
    private val settingsStore: TaggedAdapter,
    private val getSeriesUseCase: PdpRepository,
    private val resourceProvider: Interpreter,
    private val contentRepository: NavigationHandler,
    private val historyRepository: NavigationHandler,
    private val clock: SubtitleSink,
    private val parametersAdapter: ParametersAdapter,
    private val getNavigationUseCase: PdpRepository,
    private val likeRepository: Clock,
    private val errorMapper: ErrorMapper,
    private val event: EventBus,
    private val analyticsEvent: AnalyticsEvent,
) : EventViewModel(event) {

    companion object {
        private fun getVideoTrack(m: PdpViewModel) =
            m.state.value.value?.items ?: persistentListOf()

        /** Page size from the `limit` query parameter; 20 when the URL is empty or has none. */
        private fun parseLimit(url: String): Int {
            if (url.isEmpty()) return 20
            val uri = Uri.parse(url)
            val limitParam = uri.getQueryParameter("limit")
            return limitParam?.toIntOrNull() ?: 20
        }

        /** Offset from the `offset` query parameter; null only when the URL itself is empty. */
        private fun parseOffset(url: String): Int? {
            if (url.isEmpty()) return null
            val uri = Uri.parse(url)
            val offsetParam = uri.getQueryParameter("offset")
            return offsetParam?.toIntOrNull() ?: 0
        }

        private fun getPlayerActionOrDefault(m: PdpViewModel): String {
            val s = m.state.value.value?.playerAction.orEmpty()
            return s.ifEmpty { "NONE" }
        }

        private fun getSourcePage(m: PdpViewModel): String {
            val s = m.state.value.value?.sourcePage.orEmpty()
            return s
        }

    }

    /** Series pages are addressed by their parent id, everything else by its own id. */
    internal fun resolveContentId(): String {
        val u = state.value.value
        val isSeries = getHierarchyType() == MediaHierarchyType.SERIES.key
        return if (isSeries) u?.parentId.orEmpty() else getId()
    }

    /**
     * Starts as a success with empty strings, an end-roll percentage of "98", page sizes of 20, no
     * items and every loading flag false except the third. The state is never null at start, so
     * each cur.value?.copy always has a value to copy.
     */
    private val mutableState = MutableStateFlow<StateWrapper<PdpViewState>>(SuccessResult(PdpViewState(
            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "98",
            0L, 0L, 0L, 20, 20, persistentListOf(), persistentListOf(), -1L,
            false, false, true, false, false, false, false, false, false,
            null, null, null, null, LikeState.NONE,
        )))
    @JvmField val state: StateFlow<StateWrapper<PdpViewState>> = mutableState.asStateFlow()

    /** The state the page had when it failed; a retry takes it up again. */
    private var beforeError: PdpViewState? = null

    private val mutableLoading = MutableStateFlow(true)
        val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        getPDPData()
    }

    /** Copies the navigation arguments into the state, then starts loading the page. */
    fun getPDPData() {
        // Every call reads the route again, so a retry brings the arguments back and overwrites
        // anything later set on the state, such as id, parentId or title.
        val args = savedStateHandle.toRoute<PDP>()
        beforeError?.let { mutableState.value = SuccessResult(it); beforeError = null; mutableLoading.value = true }
        mutableState.update { cur ->
            SuccessResult(cur.value?.copy(
                    id = args.id ?: "", parentId = args.parentId ?: "", streamLink = args.streamLink ?: "",
                    adsLink = args.adsLink ?: "", pdpPoster = args.pdpPoster ?: "", hierarchyType = args.hierarchyType ?: "",
                    contentType = args.contentType ?: "", sourceId = args.sourceId ?: "", sourcePage = args.sourcePage ?: "",
                    playerAction = args.playerAction ?: "", searchId = args.searchId ?: "", searchQuery = args.searchQuery ?: "",
                    navigationType = args.navigationType ?: "", title = args.title ?: "",
                    endRollPercentage = args.endRollPercentage ?: "98", endRollTime = args.endRollTime ?: 0L,
                    isPlayerMute = args.isPlayerMute == true,
                )
            )
        }
        // With a navigation type the real id is not known yet. The navigation lookup must finish
        // first, because resolveContentId reads the id it writes.
        if ((state.value.value?.navigationType ?: "").isNotEmpty()) {
            viewModelScope.launch {
                fetchNavigationContent(state.value.value?.navigationType.orEmpty())
                if (!loadDataLambda(this@PdpViewModel)) return@launch
                loadLatestLog()
                reloadInitial()
                trackPageView()
            }
        } else {
            viewModelScope.launch {
                if (!loadDataLambda(this@PdpViewModel)) return@launch
                loadLatestLog()
                // Series details run in their own request and are not awaited, so reloadInitial
                // may still resolve the content id from the parentId taken from the route.
                if (getHierarchyType() == MediaHierarchyType.SERIES.key) loadSeriesDetails()
                reloadInitial()
                trackPageView()
            }
        }
    }

    /**
     * Loads the next or previous related page unless a page load is already running.
     */
    fun paginate(direction: PaginationDirection) {
        // INITIAL loads go only through reloadInitial, which takes no limit or offset.
        if (direction == PaginationDirection.INITIAL) return
        // Only one page load runs at a time. A request while another is running is dropped, not
        // queued.
        if (state.value.value?.isLoadingNext == true || state.value.value?.isLoadingPrev == true ||
            state.value.value?.isInitialLoading == true
        ) {
            return
        }
        val offset: Int
        val limit: Int
        when (direction) {
            PaginationDirection.NEXT -> {
                offset = state.value.value?.nextOffset ?: 0
                limit = state.value.value?.nextLimit ?: 0
            }
            PaginationDirection.PREVIOUS -> {
                offset = state.value.value?.prevOffset ?: 0
                limit = state.value.value?.previousLimit ?: 0
            }
            else -> return
        }
        applyPaginationFlags(direction)
        launchRequest(
            request = { relatedRepository.getRelatedContent(resolveContentId(), limit, offset) },
            scope = viewModelScope,
        ) {
            // A failure clears the loading flag, so a later paginate call can try again.
            onSuccess = { page ->
                mutableState.update { cur ->
                    SuccessResult(
                        when (direction) {
                            // NEXT appends and PREVIOUS prepends. The items are read again from
                            // the current state, so rows already shown keep their order.
                            // An item already shown is kept once, where it first stood.
                            PaginationDirection.NEXT -> cur.value?.copy(
                                items = (getVideoTrack(this@PdpViewModel) + page.items).distinctBy { it.id }.toImmutableList(),
                                isLoadingNext = false,
                                nextLimit = parseLimit(page.nextPageUrl),
                                nextOffset = parseOffset(page.nextPageUrl),
                                canLoadNext = parseOffset(page.nextPageUrl) != null,
                            )
                            else -> cur.value?.copy(
                                items = (page.items + getVideoTrack(this@PdpViewModel)).distinctBy { it.id }.toImmutableList(),
                                isLoadingPrev = false,
                                previousLimit = parseLimit(page.previousPageUrl),
                                prevOffset = parseOffset(page.previousPageUrl),
                                canLoadPrevious = parseOffset(page.previousPageUrl) != null,
                            )
                        }
                    )
                }
            }
            onError = {
                mutableState.update { cur ->
                    SuccessResult(
                        if (direction == PaginationDirection.NEXT) cur.value?.copy(isLoadingNext = false)
                        else cur.value?.copy(isLoadingPrev = false)
                    )
                }
            }
        }
    }

    /**
     * Sets paging flags for the requested direction before invoking the repository.
     *
     * @param direction Which rail is loading.
     */
    private fun applyPaginationFlags(direction: PaginationDirection) {
        // Wraps the state in SuccessResult (still loading) while keeping its value, so the fields shown stay in
        // place during the request.
        mutableState.update { cur ->
            when (direction) {
                PaginationDirection.NEXT -> SuccessResult(cur.value?.copy(isLoadingNext = true))
                PaginationDirection.PREVIOUS -> SuccessResult(cur.value?.copy(isLoadingPrev = true))
                PaginationDirection.INITIAL -> SuccessResult(cur.value?.copy(isInitialLoading = true))
            }
        }
    }

    private fun reloadInitial() {
        applyPaginationFlags(PaginationDirection.INITIAL)
        launchRequest(
            request = { loadUserLambda(this@PdpViewModel) },
            scope = viewModelScope,
        ) {
            // Replaces the whole list (each id once) and sets up both cursors from the response
            // URLs. An empty URL gives a limit of 20 and a null offset. The next and previous
            // episodes come with the page; a single content has no previous one.
            onSuccess = { page ->
                val items = page.items.distinctBy { it.id }.toImmutableList()
                val episodic = getHierarchyType() == MediaHierarchyType.SERIES.key || getHierarchyType() == MediaHierarchyType.EPISODES.key
                mutableState.update { cur ->
                    SuccessResult(cur.value?.copy(
                        // A series page plays its first episode.
                        id = if (getHierarchyType() == MediaHierarchyType.SERIES.key) items.firstOrNull()?.id.orEmpty() else cur.value.id,
                        items = items,
                        isInitialLoading = false,
                        nextLimit = parseLimit(page.nextPageUrl),
                        nextOffset = parseOffset(page.nextPageUrl),
                        previousLimit = parseLimit(page.previousPageUrl),
                        prevOffset = parseOffset(page.previousPageUrl),
                        canLoadNext = parseOffset(page.nextPageUrl) != null,
                        canLoadPrevious = episodic && parseOffset(page.previousPageUrl) != null,
                        isNextContentAvailable = page.isNextContentAvailable,
                        isPreviousContentAvailable = episodic && page.isPreviousContentAvailable,
                        nextMediaContentItem = page.nextMediaContentItem.takeIf { page.isNextContentAvailable },
                        previousMediaContentItem = page.previousMediaContentItem.takeIf { episodic && page.isPreviousContentAvailable },
                    ))
                }
            }
            // Clears the initial flag on failure. Otherwise paginate would stay blocked for good.
            onError = {
                mutableState.update { cur -> SuccessResult(cur.value?.copy(isInitialLoading = false)) }
            }
        }
    }

    /** Suspends until the PDP details request has finished; false (the page in error) when it failed. */
    internal suspend fun fetchPdpDetails(): Boolean = suspendCancellableCoroutine { continuation ->
        launchRequest(
            request = { relatedRepository(resolveContentId()) },
            scope = viewModelScope,
        ) {
            // The loading flag is cleared only on success. After a failed details request it stays
            // true unless the navigation lookup failed earlier.
            // A page opened by id alone (a deep link) takes its stream, ads link, poster and types
            // from the details.
            onSuccess = { details ->
                mutableState.update { cur -> SuccessResult(cur.value?.run { copy(title = details.title,
                    streamLink = streamLink.ifEmpty { details.streamLink }, adsLink = adsLink.ifEmpty { details.adsLink },
                    pdpPoster = pdpPoster.ifEmpty { details.pdpPoster }, contentType = contentType.ifEmpty { details.mediaContentType.name },
                    endRollTime = if (endRollTime > 0) endRollTime else details.endRollTime,
                    contentDurationTime = if (contentDurationTime > 0) contentDurationTime else details.duration * 1000) }) }
                mutableLoading.value = false
                continuation.resume(true)
            }
            // A missing or unknown content puts the page in error (PdpError offers a retry); the
            // related list and page view do not run.
            onError = { message ->
                beforeError = state.value.value
                @Suppress("UNCHECKED_CAST")
                mutableState.value = Error(message) as StateWrapper<PdpViewState>
                mutableLoading.value = false
                continuation.resume(false)
            }
        }
    }

    private fun loadSeriesDetails() {
        launchRequest(
            request = { getSeriesUseCase(resolveContentId()) },
            scope = viewModelScope,
        ) {
            onSuccess = { series ->
                mutableState.update { cur -> SuccessResult(cur.value?.copy(parentId = series.id)) }
            }
        }
    }

    /** Suspends until the content behind [navigationType] has been resolved or failed. */
    private suspend fun fetchNavigationContent(navigationType: String): Unit = suspendCancellableCoroutine { continuation ->
        launchRequest(
            request = { getNavigationUseCase(navigationType) },
            scope = viewModelScope,
        ) {
            // Resumes only after the id is written. fetchPdpDetails runs next and reads that id.
            onSuccess = { content ->
                mutableState.update { cur -> SuccessResult(cur.value?.copy(id = content.id)) }
                continuation.resume(Unit)
            }
            // On failure the id stays as it came from the route, and the loading flag is dropped
            // so the screen stops waiting.
            onError = {
                mutableLoading.value = false
                continuation.resume(Unit)
            }
        }
    }

    /**
     * Reads the state at the moment it runs, so a series parentId that arrives late may not be in
     * it yet.
     */
    private fun trackPageView() {
        viewModelScope.launch {
            analyticsEvent.trackPageView(
                contentId = resolveContentId(),
                contentType = getLowercaseLabel(),
                playerAction = getPlayerActionOrDefault(this@PdpViewModel),
                sourcePage = getSourcePage(this@PdpViewModel),
            )
        }
    }

    fun likeState(likeState: LikeState) {
        // The like state in the UI changes only after the repository succeeds. A failure leaves
        // the earlier state as it was and shows the server's message in a toast.
        launchRequest(
            request = { likeRepository.updateLikeState(getId(), likeState) },
            scope = viewModelScope,
        ) {
            onSuccess = {
                mutableState.update { cur -> SuccessResult(cur.value?.copy(isLiked = likeState)) }
            }
            onError = { message -> event.emitEventInScope(viewModelScope, ToastByString(message)) }
        }
    }

    /** Where the user left the content: the last watch position (the player resumes there) and whether it was viewed before. */
    private fun loadLatestLog() {
        launchRequest(request = { relatedRepository.getLatestLog(getId()) }, scope = viewModelScope) {
            onSuccess = { log ->
                mutableState.update { cur -> SuccessResult(cur.value?.copy(lastWatchTime = log.milliseconds, isViewBefore = log.isViewBefore)) }
            }
        }
    }

    /** The first play of the page: content_view for a content not viewed before, and a view counted on the collector. */
    fun view() {
        val viewed = state.value.value?.isViewBefore ?: return
        if (!viewed) analyticsEvent.appEventRequestBuilder("content_view", contentParams())
        launchRequest(request = { relatedRepository.postView(getId(), getLowercaseLabel()) }, scope = viewModelScope) {
            onSuccess = { mutableState.update { cur -> SuccessResult(cur.value?.copy(isViewBefore = true)) } }
        }
    }

    /** The watch log (every 10 s of playing, and once at the end roll or the end, with content_complete): the position reached. */
    fun watchLog(positionMs: Long, durationMs: Long, isLast: Boolean) {
        if (isLast) analyticsEvent.appEventRequestBuilder("content_complete", contentParams())
        mutableState.update { cur -> SuccessResult(cur.value?.copy(contentCurrentPosition = positionMs)) }
        launchRequest(request = { relatedRepository.postWatchLog(getId(), positionMs, durationMs, isLast) }, scope = viewModelScope) {}
    }

    /** Where the end roll starts in a content of [durationMs]: its end-roll time, else its end-roll percentage of the duration (DelayCalculator). */
    suspend fun endRollDelay(durationMs: Long): Long =
        suspendCoroutineUninterceptedOrReturn<Any?> { DelayCalculator(this, durationMs, null).invoke(it) } as Long

    private fun contentParams() =
        mapOf("content_id" to getId(), "content_type" to getLowercaseLabel(), "hierarchy_type" to getHierarchyType())

    /**
     * A stream that fails to play: over a VPN (which the server refuses) the page closes on the VPN
     * error; otherwise a toast says what failed.
     */
    fun onPlayerError(context: Context, message: String) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val vpn = connectivity?.getNetworkCapabilities(connectivity.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        event.emitEventInScope(viewModelScope, if (vpn) VpnErrorEvent else ToastByString(message))
    }

    /** An ad started (true) or ended: its event log (fetchAdsLambda). */
    fun adsView(started: Boolean) {
        viewModelScope.launch { fetchAdsLambda(this@PdpViewModel, if (started) "ad_start" else "ad_complete") }
    }

    /** An ad's watch log (loadAdsLambda): its id, position and duration in seconds, whether it ended, its placement. */
    fun adsTracker(sourceId: String, widthDp: Float, heightDp: Float, enabled: Boolean, contentTitle: String) {
        viewModelScope.launch { loadAdsLambda(this@PdpViewModel, sourceId, contentTitle, widthDp, heightDp, enabled) }
    }

    /** The ads' event log (analytics) and watch log (the collector). */
    internal val reactionHandler get() = analyticsEvent
    internal val navigationHandler get() = relatedRepository

    internal fun getContentTypeOrDefault() = getLowercaseLabel()
    internal fun getTitle() = state.value.value?.title.orEmpty()
    internal fun getVideoTrack() = getVideoTrack(this)

    /** The connection was lost while the content played: a toast says so (the player shows its error). */
    fun onInternetLost() = event.emitEventInScope(viewModelScope, ToastByRes(R.string.pdp_connection_lost, ToastKind.Error))

    /** The content's stream is refused for legal reasons: a toast says so. */
    fun onCopyrightError() = event.emitEventInScope(viewModelScope, ToastByRes(R.string.pdp_copyright_error, ToastKind.Error))

    /** The player's mute, kept for the next content the page opens. */
    fun onPlayerMuteStateChange(isMute: Boolean) {
        mutableState.update { cur -> SuccessResult(cur.value?.copy(isPlayerMute = isMute)) }
    }

    fun getLowercaseLabel(): String {
        return state.value.value?.contentType.orEmpty().lowercase()
    }

    fun getHierarchyType(): String {
        return state.value.value?.hierarchyType ?: ""
    }

    fun getId(): String {
        return state.value.value?.id ?: ""
    }

}
