package duraklatma

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the app's cluster features are paused: while true the cluster mirror panel is not shown. */
object DuraklatmaDurumu {
    val duraklatildi = MutableStateFlow(false)
}
