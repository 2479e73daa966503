package app.content

import kotlinx.coroutines.flow.MutableStateFlow

/** The content shown now on the main screen; null when none. */
object ContentState {
    val current: MutableStateFlow<Any?> = MutableStateFlow(null)
}
