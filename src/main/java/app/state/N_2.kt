package app.state

import kotlinx.coroutines.flow.StateFlow

/**
 * Shrunk kotlinx state flow type (the library's StateFlowImpl). The Kotlin caller (StateCollector) only reads
 * `value` through it, so it is mapped to the public [StateFlow]; Java users of the name are not covered by this.
 */
typealias N_2 = StateFlow<Any?>
