/*
 * Hosts the main Compose screen, passes incoming deep-link intents to the view model, and can
 * restart the task at the launcher. inject runs once from a context-available listener before
 * onCreate sets content, so navigationManager and imageLoader are ready. onNewIntent stores the
 * new intent before handling it, which forwardToLauncher relies on. forwardToLauncher reads four
 * DEEPLINK extras from the stored intent and copies them onto a fresh launcher intent.
 */
package app.calratra.android.activities.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.calratra.android.activities.launcher.LauncherActivity
import mainscreen.AssistantSpaceViewModel
import mainscreen.DeepLinkHandler
import assistant.MainActivityInjector
import assistant.MainScreen
import com.bumptech.glide.c_2
import navigation.NavigationManager
import app.tablet.TabletActivity

class MainActivity : TabletActivity() {
    var initialized = false
    lateinit var navigationManager: NavigationManager

    init {
        // The listener fires within onCreate before super.onCreate returns, so the fields are set
        // before MainScreen receives navigationManager.
        addOnContextAvailableListener { inject() }
    }

    val viewModel by viewModels<AssistantSpaceViewModel>()
    lateinit var imageLoader: c_2

    override fun inject() {
        // Only the first call sets the fields, and later calls change nothing.
        if (!initialized) {
            initialized = true
            // The component has to provide this activity's injector
            component() as MainActivityInjector
            navigationManager = NavigationManager()
            imageLoader = c_2(4)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The value is true when the extra is missing and also when there is no intent.
        val isIran = intent?.getBooleanExtra("isIran", true) ?: true
        setContent {
            MainScreen(navigationManager = navigationManager, isIran = isIran)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Kept as the activity's intent, so forwardToLauncher passes on this link's extras.
        setIntent(intent)
        handleIntent(intent = intent)
    }

    fun handleIntent(intent: Intent?) {
        intent?.let {
            // Each non-null intent becomes a DeepLinkHandler tied to this activity, and a null
            // intent is ignored.
            viewModel.loadData(DeepLinkHandler(activity = this, intent = it))
        }
    }

    fun forwardToLauncher() {
        val intent = Intent(this, LauncherActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears the current task, so the launcher starts as the
        // root of a fresh task.
        intent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        val link = getIntent().getStringExtra("DEEPLINK_URL")
        // Missing extras fall back to type 0 and notification false, while the two strings become
        // null.
        val type = getIntent().getIntExtra("DEEPLINK_TYPE_ID", 0)
        val isNot = getIntent().getBooleanExtra("DEEPLINK_IS_NOTIFICATION", false)
        val external = getIntent().getStringExtra("DEEPLINK_EXTERNAL_LINK")
        intent.putExtra("DEEPLINK_TYPE_ID", type)
        intent.putExtra("DEEPLINK_URL", link)
        intent.putExtra("DEEPLINK_IS_NOTIFICATION", isNot)
        intent.putExtra("DEEPLINK_EXTERNAL_LINK", external)
        startActivity(intent)
        finish()

    }
}
