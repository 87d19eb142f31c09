/*
 * Returns the activity's ViewModelStore for kind 0 and its default creation extras for any other
 * kind, typed as Any.
 */
package mainscreen

import app.calratra.android.activities.main.MainActivity

class ViewModelStoreProvider(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
}
