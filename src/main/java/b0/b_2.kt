package b0

/** androidx.compose.ui.focus.FocusDirection under its shrunk name. */
typealias b_2 = androidx.compose.ui.focus.FocusDirection
