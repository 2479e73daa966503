package app.dial

import androidx.compose.runtime.State

/** Resolves a part's motion speed for the dial's motion loop ([runMotionLoop]). */
class ChannelCloser {
    companion object {
        /**
         * The current value of [speed] ([evaluateExpression]); without a data source (no dial state yet) a constant
         * speed is taken as given and a bound one counts as stopped.
         */
        fun resolveSpeed(speed: Expression, dataSource: DashValueFormatter?, values: Map<SmoothKey, State<Float>>?): Float =
            if (dataSource == null) (speed as? ConstantSpec)?.value ?: 0f
            else evaluateExpression(speed, dataSource, values ?: emptyMap())
    }
}

/** The drift's speed expression. */
val DragOffset.speed: Expression get() = hiz
