/*
 * Suspends while the holder's ConfigProvider loads and returns whatever `load` returns.
 */
package app.launcher.ui

private class ObserveEventsAction(private val holder: EventStateHolder) {
    suspend operator fun invoke() = holder.configProvider.load()
}
