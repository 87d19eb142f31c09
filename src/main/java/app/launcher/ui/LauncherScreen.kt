/*
 * Root composable for the launcher activity. It reads the deep-link flag and creates one
 * ToastState. It resolves an EventViewModel through the Hilt factory and attaches a remembered
 * NavController to the activity's navigation manager. It starts event collection once, then
 * renders LauncherContent inside the app's composition-local provider.
 */
package app.launcher.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.rememberNavController
import app.di.createHiltViewModelFactory
import extensions.orFalse
import app.calratra.android.activities.launcher.LauncherActivity
import app.ui.spaces.CalratraCompositionLocalProvider
import app.viewmodel.EventViewModel
import toast.ToastState

class LauncherScreen(
    private val activity: LauncherActivity
) {
    @Composable
    operator fun invoke() {
        // A null intent and a missing extra both give false through `orFalse`.
        val fromDeepLink = activity.intent?.getBooleanExtra(
            "IS_FROM_DEEPLINK", false
        ).orFalse()

        // `remember` keeps one ToastState across recompositions, and the event collector and the
        // toast host share that instance.
        val toaster = remember { ToastState() }
        val context = LocalContext.current
        // Without a ViewModelStoreOwner in composition, the screen fails at once with
        // IllegalStateException.
        val current = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

        val factory = createHiltViewModelFactory(current)
        // Creation extras come from the owner when it supplies defaults and are empty otherwise.
        // An instance already stored in the owner is returned instead of a new one.
        val viewModel: EventViewModel = viewModel(EventViewModel::class.java,
            current, null, factory,
            if (current is HasDefaultViewModelProviderFactory)
                current.defaultViewModelCreationExtras
            else CreationExtras.Empty)

        // Create the NavController
        val navController = rememberNavController()
        // This runs on every recomposition, but `rememberNavController` returns the same
        // controller each time.
        activity.navigationManager.navController = navController

        // The Unit key starts collection once when the screen enters composition and cancels it
        // when the screen leaves.
        LaunchedEffect(Unit) {
            with(EventCollector(viewModel, toaster, context)) {
                invoke()
            }
        }

        CalratraCompositionLocalProvider(navigationManager = activity.navigationManager) {
            LauncherContent(activity, fromDeepLink, toaster)()
        }
    }
}
