/*
 * Creates and remembers the NavBackStackEntry used as the navigation controller, registering three
 * fixed navigators on creation and any navigators the caller passes. State survives saving through
 * a Bundle Saver that restores into a freshly created instance.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.platform.LocalContext
import routing.NavBackStackEntry
import routing.NavController

object NavControllerFactory {

    fun createNavController(context: Context): NavBackStackEntry {
        return NavBackStackEntry(context).apply {
            impl.navigatorProvider.addNavigator(IndexChangeCollector(impl.navigatorProvider))
            impl.navigatorProvider.addNavigator(PaginationDirectionMapping())
            impl.navigatorProvider.addNavigator(PdpPlayerPosterKt())
        }
    }

    @Composable
    fun rememberNavController(vararg navigators: NavController): NavBackStackEntry {
        val context = LocalContext.current
        // The navigators are the remember inputs, so passing different ones creates a new
        // instance.
        return rememberSaveable(
            *navigators,
            saver = Saver<NavBackStackEntry, Bundle>(
                save = { it.saveState() },
                restore = { createNavController(context).apply { restoreState(it) } },
            ),
            key = null,
        ) {
            createNavController(context)
        }.apply {
            // This apply block runs on every recomposition, not only when the instance is created.
            for ( navigator in navigators) {
                impl.navigatorProvider.addNavigator(navigator)
            }
        }
    }
}
