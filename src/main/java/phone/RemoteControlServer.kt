package phone

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The car-side server of phone control; the phone-control dialog reads its [state] (running or not).
 * Stand-in: nothing in the tree shows the server's protocol, so the state starts as not running and is
 * set only by whoever runs the server.
 */
object RemoteControlServer {
    @JvmField
    val state = MutableStateFlow(false)
}
