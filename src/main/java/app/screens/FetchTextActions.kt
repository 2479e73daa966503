package app.screens

import androidx.compose.runtime.MutableState

/**
 * FetchTextAction over a state typed Any? that holds the e-mail text (StateToggleAction's field
 * state): the same action, reading the state as a String.
 */
@Suppress("UNCHECKED_CAST")
fun FetchTextAction(textState: MutableState<Any?>): FetchTextAction =
    FetchTextAction(textState as MutableState<String>)
