package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Flags raised while DriveModeSwitch runs a park or drive transition; false otherwise. */
object ModeSignals {
    val parking: MutableState<Boolean> = mutableStateOf(false)
    val driving: MutableState<Boolean> = mutableStateOf(false)
}
