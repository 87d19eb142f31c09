package scopes

/** The activity component's entry point for its default view-model factory. */
interface ActivityEntryPoint
