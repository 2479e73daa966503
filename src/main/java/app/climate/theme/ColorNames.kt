package app.climate.theme

import androidx.compose.ui.graphics.Color

/** Color's shrunk constant name `c` (d0.u_2.c): white. */
internal val Color.Companion.c: Color get() = Color.White
