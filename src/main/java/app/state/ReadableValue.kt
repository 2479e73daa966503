package app.state

import androidx.compose.runtime.State

/** A readable Compose state under the name its callers use (read through getValue). */
typealias ReadableValue = State<*>
