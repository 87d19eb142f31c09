package components

/** An application that holds the app's component (Hilt's GeneratedComponentManager). */
interface ComponentHolder : dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * The component comes back as Any, so callers cast it to the type they expect.
     */
    override fun generatedComponent(): Any
}
