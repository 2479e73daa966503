package app.http

import androidx.compose.runtime.MutableState
import app.torvetro.ui.ComposeScreens

/** The automation list's detail selection under the name StateUpdater calls it by. */
object HttpDetailActions {
    /** Shows [detail] in [selection] and clears [text] (ComposeScreens.selectItem). */
    @JvmStatic
    fun select(selection: MutableState<Any?>, text: MutableState<Any?>, detail: Any?) {
        ComposeScreens.selectItem(selection, text, detail)
    }
}
