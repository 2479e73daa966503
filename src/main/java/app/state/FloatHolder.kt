package app.state

import androidx.compose.runtime.MutableFloatState

/** A float state under the name its callers use (value read through getValue, written through setFloat). */
typealias FloatHolder = MutableFloatState
