package mainscreen

import androidx.lifecycle.ViewModelProvider
import app.calratra.android.activities.main.MainActivity

/**
 * Hands out the activity's default ViewModel factory, reading it each time it is invoked.
 */
class DefaultViewModelFactoryProvider(
    private val activity: MainActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
