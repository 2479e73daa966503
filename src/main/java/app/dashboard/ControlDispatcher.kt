package app.dashboard

import kotlinx.coroutines.flow.MutableStateFlow

/** Holds the last dial packet the state pusher published (WidgetUpdater.publishState); null before the first. */
object ControlDispatcher {
    val holder = MutableStateFlow<DialPacket?>(null)
}
