package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.RecordedPart
import kotlinx.coroutines.CoroutineScope

// The panel's compiled coroutine bodies (LoadStateCoroutine, ReadFileCoroutine) as the suspend
// blocks withContext takes.

/** The LoadStateCoroutine block with no parent continuation yet: opens the item store and publishes it and its files. */
@Suppress("UNCHECKED_CAST")
fun LoadStateCoroutine(continuation: Nothing?, statsState: MutableState<Any?>, filesState: MutableState<Any?>, context: Context): suspend CoroutineScope.() -> Any? =
    LoadStateCoroutine(continuation as kotlin.coroutines.Continuation<*>?, statsState as MutableState<*>, filesState as MutableState<*>, context) as suspend CoroutineScope.() -> Any?

/** The ReadFileCoroutine block: the part's parsed summary file, or null. */
@Suppress("UNCHECKED_CAST")
internal fun ReadFileCoroutine(part: RecordedPart): suspend CoroutineScope.() -> Any? =
    ReadFileCoroutine(part, null) as suspend CoroutineScope.() -> Any?
