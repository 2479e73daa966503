package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** A drive-mode segment's click (kind 6): the mode becomes the selected one in [state]. */
class SelectModeAction(private val mode: DriveMode, private val kind: Int, private val state: MutableState<Any?>) : () -> Any? {
    override fun invoke(): Any? {
        state.value = mode
        return Unit
    }
}
