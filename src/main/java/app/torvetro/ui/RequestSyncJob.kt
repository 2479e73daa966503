/*
 * Handles taps inside a pointer input block: a double tap runs an ActionHandler built from state,
 * context and sessionState, and a single tap runs an ActionCallback on viewModel.
 * detectTapGestures keeps listening until the enclosing coroutine is cancelled.
 */
package app.torvetro.ui

import app.torvetro.ui.DriveMode as Condition
import A2.ActionHandler
import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import app.climate.theme.ScreenState

class RequestSyncJob(
    val state: State<Any?>,
    val sessionState: Condition,
    val context: Context,
    val viewModel: ScreenState
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(page: PointerInputScope) {
        val action = ActionHandler(state, context, sessionState, 14)
        val onResult = ActionCallback(viewModel, 1)
        page.detectTapGestures(onDoubleTap = action, onTap = onResult)
    }
}
