package app.torvetro.ui

import androidx.compose.runtime.MutableState

/**
 * The one-state click callbacks, picked by [kind]. 27: the wallpaper image row's "dk.degistir" (Change) button,
 * which opens the image picker by setting its shown flag [state].
 */
internal fun StateCallback(state: MutableState<Any?>, kind: Int): () -> Unit = when (kind) {
    27 -> { { state.value = true } }
    else -> throw IllegalArgumentException("StateCallback kind $kind")
}
