package app.setup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** State of the first-run setup shared by its screens. */
object SetupState {
    /** Whether the setup intro is showing; finishing setup hides it. */
    @JvmField
    val introVisible: MutableState<Boolean> = mutableStateOf(false)
}
