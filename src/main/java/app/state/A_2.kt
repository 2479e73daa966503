package app.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * kotlinx.coroutines.flow's FlowKt under its shrunk name, as the recording jobs call it: [g] is `first(predicate)`
 * (the predicate comes as a compiled suspend lambda, TargetChangedCheck/TargetChangedProbe); [b] is
 * `MutableStateFlow(value)`. `e` and `j` used by other files are not written.
 */
object A_2 {
    @JvmStatic
    fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> g(flow: Flow<T>, predicate: Function2<*, *, *>): T = flow.first(predicate as suspend (T) -> Boolean)

    /** `distinctUntilChanged()`: only values that differ from the previous one pass. */
    @JvmStatic
    fun <T> e(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
