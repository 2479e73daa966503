package app.scopes

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope under the name its callers use. */
typealias JobScope = CoroutineScope
