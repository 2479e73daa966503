package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object DefaultPaintHolder {
    /**
     * Built once at class load around SlotLambda.first. Every reader shares this instance.
     */
    @JvmField
    val defaultPaint: ComposableLambda =
            composableLambdaInstance(1600938306, false, SlotLambda.first)

    /** KadranActivity's content: the dashboard screen drawn by [defaultPaint]. */
    @Composable
    operator fun invoke() {
        defaultPaint.invoke(currentComposer, 0)
    }
}
