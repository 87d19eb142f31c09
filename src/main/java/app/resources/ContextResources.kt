package app.resources

import android.content.Context

/** The application's resources, for code that holds no context of its own. */
class ContextResources(val context: Context) {
    /**
     * An unknown id throws Resources.NotFoundException.
     */
    fun getString(id: Int): String = context.getString(id)
}
