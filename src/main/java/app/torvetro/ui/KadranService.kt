@file:JvmName("KadranServiceKt")

package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.KadranBridgeState

/**
 * Shows [screen] as the loading state of a kadran page and empties the message that went with the
 * previous one: StateResetAction's other kinds do the same by hand (IdleState, "").
 */
fun showScreen(loadingState: MutableState<Any?>, messageState: MutableState<Any?>, screen: KadranBridgeState) {
    loadingState.value = screen
    messageState.value = ""
}
