package l

/** AnimatedVisibilityScope under its shrunk name (the scope of an AnimatedVisibility's content). */
typealias j_2 = androidx.compose.animation.AnimatedVisibilityScope
