package app.torvetro.ui

import androidx.compose.runtime.MutableState

/** A drive-mode segment's click (kind 6): the mode becomes the selected one in [state]. */
class SelectModeAction(private val mode: DriveMode, private val kind: Int, private val state: MutableState<*>) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = mode
        return Unit
    }
}
