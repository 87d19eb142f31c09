package launcher

/** The activity component as LauncherActivity's injector. */
interface LauncherActivityInjector
