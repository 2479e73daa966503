package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** The narrow layout's back line (kind 9): leaves the detail pane by clearing [showingDetail]. */
class BackAction(private val showingDetail: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (showingDetail as MutableState<Any?>).value = false
    }
}
