package app.focus

/** A focus requester under the name its callers use. */
typealias FocusHandle = androidx.compose.ui.focus.FocusRequester
