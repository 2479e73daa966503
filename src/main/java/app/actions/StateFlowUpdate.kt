package app.actions

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * StateFlowImpl.updateState(expected, new) under the name the decompiled callers use: a null
 * [expected] sets [value] unconditionally (what `value = x` does), otherwise it is compareAndSet.
 */
internal fun <T> MutableStateFlow<T>.updateState(expected: T?, value: T): Boolean =
    if (expected == null) {
        this.value = value
        true
    } else {
        compareAndSet(expected, value)
    }
