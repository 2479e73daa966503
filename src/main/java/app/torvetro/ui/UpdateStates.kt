package app.torvetro.ui

import androidx.compose.runtime.MutableState

/**
 * Opens [marker] in the editor: the shown content becomes [marker], and the selection and the pending
 * callback are cleared, as ActionHandlerLambda does when a drive mode is picked.
 */
fun updateStates(
    valueState: MutableState<Any?>,
    selectionState: MutableState<Any?>,
    callbackState: MutableState<Any?>,
    marker: ContentMarker,
) {
    valueState.value = marker
    selectionState.value = null
    callbackState.value = null
}
