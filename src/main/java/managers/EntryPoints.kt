package managers

/** The retained (activity view-model scoped) component, as ActivityComponentManager reads it. */
interface RetainedComponent

/** The retained component's lifecycle, as ActivityViewModel reads it when cleared. */
interface RetainedLifecycleEntryPoint
