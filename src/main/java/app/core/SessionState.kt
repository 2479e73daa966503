package app.core

import app.content.ContentState
import app.navigation.NavigationState

/** The main screen's session state (navigation target, menu, selection, dialog, content). */
object SessionState {
    /** Back to the start: no target, menu closed, nothing selected, no dialog, no content. */
    fun reset() {
        NavigationState.target.value = null
        NavigationState.menuOpen.value = false
        NavigationState.selection.value = null
        NavigationState.dialog.value = null
        ContentState.current.value = null
    }
}
