package app.viewmodel

import androidx.lifecycle.ViewModel
import app.coroutines.resume.EventBus

/** A ViewModel that sends its app-wide events (toasts, navigation, errors) through the bus. */
open class EventViewModel(val eventHandler: EventBus) : ViewModel()
