/*
 * An EventViewModel over the given event bus that also exposes its ConfigProvider.
 */
package app.launcher.ui

import config.ConfigProvider
import app.coroutines.resume.EventBus
import app.viewmodel.EventViewModel

class EventStateHolder(
    event: EventBus,
    val configProvider: ConfigProvider
) : EventViewModel(event)
