/*
 * Waits for an optional earlier job to finish, then runs a CloseActionCoroutine built from the
 * screen state, context, ULong state and draw function on the main dispatcher, suspending until it
 * returns.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.climate.theme.ScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun chartLoadCoroutine(
    flow: Job?,
    theme: ScreenState,
    pm: Context,
    lang: MutableState<ULong>,
    immutableList: Function1<DrawScope, Unit>
) {
    // Wait for the previous job, if any, before continuing on the main thread
    flow?.join()
    withContext(Dispatchers.Main, CloseActionCoroutine(theme, pm, lang, immutableList, null) as suspend CoroutineScope.() -> Any?)
}
