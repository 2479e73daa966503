package b0

/** androidx.compose.ui.focus.FocusRequester under its shrunk name (b = Default, c = Cancel). */
typealias o_2 = androidx.compose.ui.focus.FocusRequester
