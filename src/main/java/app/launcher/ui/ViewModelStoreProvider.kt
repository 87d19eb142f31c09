/*
 * Returns the activity's ViewModelStore when type is 0. Any other type returns its default
 * creation extras, so callers must cast the result.
 */
package app.launcher.ui

import app.calratra.android.activities.launcher.LauncherActivity

class ViewModelStoreProvider(private val activity: LauncherActivity, private val type: Int): () -> Any {
    override fun invoke(): Any =
        when(type) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
