package assistant

/** The activity component as MainActivity's injector. */
interface MainActivityInjector
