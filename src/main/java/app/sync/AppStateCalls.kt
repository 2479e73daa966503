package app.sync

import kotlin.coroutines.Continuation

// The screens write the account tasks in their compiled form, Task(1, null) (arity, completion):
// each gives the task as the suspend block that AppState.sendRecord runs.

/** LogoutCoroutine(1, null): the logout (LogoutCoroutine.logout). */
@Suppress("UNUSED_PARAMETER")
fun LogoutCoroutine(arity: Int, completion: Continuation<*>?): suspend () -> Unit = { LogoutCoroutine.logout() }

/** DeleteHistoryTask(1, null): deletes the server history (DeleteHistoryTask.run). */
@Suppress("UNUSED_PARAMETER")
fun DeleteHistoryTask(arity: Int, completion: Continuation<*>?): suspend () -> Unit = { DeleteHistoryTask().run() }

/** LocalClearContinuation(1, null): clears the local queue (localClearContinuation). */
@Suppress("UNUSED_PARAMETER")
fun LocalClearContinuation(arity: Int, completion: Continuation<*>?): suspend () -> Unit = { localClearContinuation() }
