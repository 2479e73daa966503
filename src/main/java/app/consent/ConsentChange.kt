package app.consent

import androidx.compose.runtime.MutableState

/**
 * The consent checkbox: stores the tick in [accepted]. While the consent is required ([required]),
 * a tick hands the pending choice on to [target]; an untick clears the target.
 */
class ConsentChange(
    private val required: Boolean,
    private val accepted: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val target: MutableState<Any?>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        accepted.value = checked
        if (required) {
            target.value = if (checked) pending.value else null
        }
    }
}
