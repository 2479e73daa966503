package core

import kotlinx.coroutines.flow.MutableStateFlow

/** The turn-signal camera view: whether it is shown now and where ("orta", "kadran" or "ikisi"). */
object SignalCamera {
    @JvmField
    val state = MutableStateFlow(SignalCameraState())
}

data class SignalCameraState(val active: Boolean = false, val target: String = "orta")
