/*
 * Supplies the launcher activity's default ViewModelProvider.Factory, read from the activity on
 * each call.
 */
package app.launcher.ui

import androidx.lifecycle.ViewModelProvider
import app.calratra.android.activities.launcher.LauncherActivity

class ViewModelFactoryProvider(private val activity: LauncherActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
