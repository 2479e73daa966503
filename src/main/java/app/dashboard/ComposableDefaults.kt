package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableDefaults {
    /**
     * Built once when the class loads and shared by every user.
     */
    @JvmField
    val cachedLambda: ComposableLambda = composableLambdaInstance(-1683065415,
            false, AppState2)

    /** The gauge dashboard, as DisplayPresentation shows it on the second display. */
    @Composable
    fun GaugeDashboard() {
        cachedLambda.invoke(currentComposer, 0)
    }
}
