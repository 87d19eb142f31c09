package views

/** Injects views of an activity. */
interface ViewInjector
