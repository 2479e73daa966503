package app.torvetro.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Paylasilan veri akisini uc duruma toplar; akis bitmedigi icin hic donmez. */
fun loadDataCoroutine(
    first: MutableState<*>, second: MutableState<*>, third: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    dataEvents.collect { event -> applyDataEvent(event, first, second, third) }
}
