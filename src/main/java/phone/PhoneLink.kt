package phone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import state.PhoneState
import kotlin.coroutines.CoroutineContext

/**
 * The link to the phone of phone control. The settings cards read its [state] (connected or not), and
 * the phone-control switch runs its key refresh in the link's own scope (ToggleSwitchHandler takes it
 * as the CoroutineScope).
 * Stand-in: nothing in the tree shows the phone side of the link (its protocol), so the state starts
 * as not connected and is set only by whoever holds the link.
 */
object PhoneLink : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Default

    @JvmField
    val state = MutableStateFlow(PhoneState())
}
