package app.shared

import androidx.compose.ui.graphics.vector.PathBuilder

/** A vector path under construction (the library's PathBuilder); the arguments are the compiled call's and select nothing. */
@Suppress("UNUSED_PARAMETER")
fun PathCommands(kind: Int, relative: Boolean): PathBuilder = PathBuilder()
