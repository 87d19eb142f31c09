/*
 * Hosts the launcher's Compose screen and hands off to MainActivity. A context-available listener
 * runs inject once, guarded by the initialized flag, and sets navigationManager before the screen
 * is composed. navigateToMain copies this activity's launch extras into a MainActivity intent,
 * starts it and then finishes the launcher.
 */
package app.calratra.android.activities.launcher

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.launcher.ui.EventStateHolder
import launcher.LauncherActivityInjector
import app.launcher.ui.LauncherScreen
import navigation.NavigationManager
import app.tablet.TabletActivity
import app.calratra.android.activities.main.MainActivity
import app.navigation.splash.TabDestination

@SuppressLint("CustomSplashScreen")
class LauncherActivity : TabletActivity() {

    lateinit var navigationManager: NavigationManager

    init {
        // ComponentActivity fires this listener inside onCreate before super.onCreate returns, so
        // the fields are set before setContent runs.
        addOnContextAvailableListener { inject() }
    }

    private val viewModel by viewModels<EventStateHolder>()
    var initialized = false

    override fun inject() {
        // The guard keeps a second call from replacing navigationManager.
        if (!initialized) {
            initialized = true
            // The component has to provide this activity's injector
            component() as LauncherActivityInjector
            navigationManager = NavigationManager()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { LauncherScreen(activity = this)() }
    }

    /** Opens the main screen once the splash (or hello) is done, passing on the launch extras. */
    fun navigateToMain(tab: TabDestination) {
        val intent = Intent(this, MainActivity::class.java)
        // If the launch intent has no extras, MainActivity starts with none.
        getIntent()?.extras?.let(intent::putExtras)
        startActivity(intent)
        // Finishing here drops the launcher, so Back from the main screen does not return to it.
        finish()
    }
}
