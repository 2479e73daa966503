package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * A held composable lambda called like a composable function: `ComposableDefaults.GaugeDashboard()`
 * runs [content] in the calling composition.
 */
class ComposableContent(private val content: ComposableLambda) {
    @Composable
    operator fun invoke() {
        content.invoke(currentComposer, 0)
    }
}
