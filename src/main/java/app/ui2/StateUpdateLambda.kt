/*
 * Applies one input value to the state chosen by actionId and hands the result on, always
 * returning Unit. Ids 1 to 5 edit the HttpRequest in state and pass the copy, block and state to
 * updateRequest; id 6 and the else branch copy the UpdatePreferences in state into block; id 0
 * forwards a Boolean. The input's type must match the id's cast.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import app.automation2.HttpRequest
import app.automation2.ProductInfo
import app.automation2.TriggerRules
import app.automation2.updateRequest
import app.torvetro.arac.guncelleme.UpdatePreferences

class `StateUpdateLambda` : (Any?) -> Any? {
    // Selects which state update this instance runs.
    val actionId: Int
    val state: MutableState<Any?>
    val block: (Any?) -> Any?

    constructor(block: (Any?) -> Any?, state: MutableState<Any?>, actionId: Int) {
        this.actionId = actionId
        this.block = block
        this.state = state
    }
    constructor(state: MutableState<Any?>, block: (Any?) -> Any?, actionId: Int) {
        this.actionId = actionId
        this.state = state
        this.block = block
    }
    operator override fun invoke(input: Any?): Any? {
        when (actionId) {
            // autoCheck becomes true only for input 0.
            6 -> block.invoke((state.value as UpdatePreferences).copy(autoCheck = (input as Int) == 0))
            // Truncates toward zero: 2.9 becomes 2.
            5 -> updateRequest(block, state, (state.value as HttpRequest).copy(timeoutSec = (input as Double).toInt()))
            // Appends the wrapped product code, then keeps the first 1000 characters, so a
            // 995-character body gains at most 5.
            4 -> updateRequest(block, state, (state.value as HttpRequest).copy(body = ((state.value as HttpRequest).body + TriggerRules.wrapPlaceholder((input as ProductInfo).code)).take(1000)))
            3 -> updateRequest(block, state, (state.value as HttpRequest).copy(body = (input as String).take(1000)))
            // Same as id 4 for the url, capped at 500.
            2 -> updateRequest(block, state, (state.value as HttpRequest).copy(url = ((state.value as HttpRequest).url + TriggerRules.wrapPlaceholder((input as ProductInfo).code)).take(500)))
            1 -> {
                val value = state.value as HttpRequest
                // Drops control characters from the shortened text.
                val url = (input as String).take(500).filterNot { Character.isISOControl(it) }
                updateRequest(block, state, value.copy(url = url))
            }
            0 -> {
                val checked = input as Boolean
                // Clears state before block sees the input.
                state.value = false
                block.invoke(checked)
            }
            else -> block.invoke((state.value as UpdatePreferences).copy(autoDownload = input as Boolean))
        }
        return Unit
    }
}
