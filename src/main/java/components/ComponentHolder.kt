package components

/** An application that holds the app's component (Hilt's GeneratedComponentManager). */
interface ComponentHolder {
    fun generatedComponent(): Any
}
