package app.kayit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** Akıştan gelen her değeri [sink] durum akışına yazar ([kind] çağıran yeri ayırır). */
class DispatchContinuation(private val sink: Any?, private val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (sink as MutableStateFlow<Any?>).value = value
    }
}
