package app.torvetro.gauge

import androidx.compose.runtime.MutableState

/**
 * A click callback over two states, picked by [kind]. 17: "oto5.liste.suzgeciKaldir" (remove the filter) clears the
 * chosen category ([first]) and the search text ([second]), as the automation list's clear chip does.
 */
class StatesCallback(
    private val first: MutableState<Any?>,
    private val second: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            17 -> {
                first.value = null
                second.value = ""
            }
            else -> throw IllegalArgumentException("StatesCallback kind $kind")
        }
    }
}
