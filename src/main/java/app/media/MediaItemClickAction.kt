package app.media

import app.assistance.usecase.AssistanceStatesLoader
import app.preferences.PreferenceWriter
import configsource.ModeConfigSource
import flow.FlowMapper
import interpreter.Interpreter
import shared.CompositeSource

/**
 * What the assistant does with a tapped media result, over the AI config source (kind 16). Kind 27
 * is the start-up's profile part: the assistance states synced into the local store and the
 * user's spaces.
 */
class MediaItemClickAction(val kind: Int, val source: CompositeSource?, val writer: PreferenceWriter?) {
    /**
     * These are set only by the kind 27 constructor. On any other instance, sync and
     * getMyCoursesIds throw NullPointerException.
     */
    private var loader: AssistanceStatesLoader? = null
    private var spaces: FlowMapper? = null
    private var users: ModeConfigSource? = null

    /** Kind 27 over the assistance-state loader, the space keys ([FlowMapper] kind 29) and the user store. */
    constructor(loader: AssistanceStatesLoader, spaces: FlowMapper, users: ModeConfigSource, @Suppress("UNUSED_PARAMETER") ai: Interpreter, kind: Int) :
        this(kind, null, null) {
        this.loader = loader
        this.spaces = spaces
        this.users = users
    }

    /** Kind 27: fetches the assistance config and stores it, with the first-run states on the app's first run. */
    suspend fun sync() = loader!!.loadAssistanceStates(users!!.invoke())

    /** Kind 27: the keys of the user's spaces. */
    suspend fun getMyCoursesIds(): List<String> = spaces!!.spaceKeys()
}
