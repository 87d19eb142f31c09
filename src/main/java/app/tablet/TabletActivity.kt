package app.tablet

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.hilt.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the app's activities: holds the activity component (through ActivityComponentManager)
 * and builds view models through the app's component graph.
 */
abstract class TabletActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Lazy, so the manager is built on first use and not while the activity itself is being
     * constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The activity component, which implements each activity's injector. */
    fun component(): Any = generatedComponent()

    /** Sets the activity's injected members; called once the context is available. */
    abstract fun inject()

    /**
     * Hilt's factory makes the view models it provides and hands every other view model to the
     * superclass's default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.createInternal(this, super.defaultViewModelProviderFactory)
}
