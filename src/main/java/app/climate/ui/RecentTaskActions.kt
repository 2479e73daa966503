package app.climate.ui

import androidx.compose.runtime.MutableState
import app.lazy.setErrorMessage
import app.torvetro.arac.gosterge.GaugeAssistController
import kotlinx.coroutines.CoroutineScope

/*
 * The recent apps panel's actions on the helper's tasks (GaugeAssistController.taskCommand:
 * "tamam" on success, else an error code shown through setErrorMessage). Each clears its busy
 * flag when done, so the next tap launches again.
 */

/** Brings the item's task to the front and closes the panel. */
class ConfirmCoroutine(
    val item: RecentItem,
    val controller: DeferredAction,
    val launched: MutableState<Any?>,
    val status: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = GaugeAssistController.taskCommand(item.app.id, false)
            if (result == "tamam") controller.close() else setErrorMessage(status as MutableState<String?>, result)
        } finally {
            launched.value = false
        }
    }
}

/** Closes the item's task and drops it from the list. */
class RemoveItemCoroutine(
    val item: RecentItem,
    val launched: MutableState<Any?>,
    val status: MutableState<Any?>,
    val items: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = GaugeAssistController.taskCommand(item.app.id, true)
            if (result == "tamam") {
                items.value = (items.value as List<RecentItem>?)?.filter { it != item }
            } else {
                setErrorMessage(status as MutableState<String?>, result)
            }
        } finally {
            launched.value = false
        }
    }
}

/**
 * "Close all": closes every listed task in order; the closed ones leave the list, and the first
 * failure is shown (the rest are still tried).
 */
class RemoveDuplicateItems(
    val items: MutableState<Any?>,
    val error: MutableState<Any?>,
    val busy: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            var failure: String? = null
            for (item in (items.value as List<RecentItem>?).orEmpty()) {
                val result = GaugeAssistController.taskCommand(item.app.id, true)
                if (result == "tamam") {
                    items.value = (items.value as List<RecentItem>?)?.filter { it != item }
                } else if (failure == null) {
                    failure = result
                }
            }
            if (failure != null) setErrorMessage(error as MutableState<String?>, failure)
        } finally {
            busy.value = false
        }
    }
}
