package app.torvetro.ui2

import androidx.compose.runtime.MutableState
import app.dispatch.DispatchRunnable
import app.recording.ItemStore
import kotlin.concurrent.thread

/**
 * Runs [action] on the recording store that [storeState] holds on its own thread, then lists the
 * store's files again into [listState] (DispatchRunnable kind 8). Which of the caller's two states
 * holds the store is a guess: nothing in the tree shows it.
 */
fun startCollectorThread(storeState: MutableState<Any?>, listState: MutableState<Any?>, action: (ItemStore) -> Any?): Thread =
    thread(name = "toplayici") { DispatchRunnable(action, storeState.value as ItemStore, listState, 8).run() }
