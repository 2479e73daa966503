@file:JvmName("FocusRequests")

package app.torvetro.ui

import androidx.compose.ui.focus.FocusRequester

/** FocusRequester.requestFocus() for Java callers: the library keeps its no-argument form hidden from Java. */
fun requestFocus(requester: FocusRequester) {
    requester.requestFocus()
}
