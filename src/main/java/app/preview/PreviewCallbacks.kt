package app.preview

import androidx.compose.runtime.MutableState
import app.dashboard.KadranColors

/**
 * The camera preview's view callbacks over the renderer kept in [state]: [KadranColors] kinds 8 (the
 * dispose effect that releases it) and 9 (the factory that makes it and keeps it in [state]).
 */
@Suppress("UNCHECKED_CAST")
class PreviewCallbacks(state: MutableState<*>, kind: Int) : (Any?) -> Any? by KadranColors(state as MutableState<Any?>, kind)
