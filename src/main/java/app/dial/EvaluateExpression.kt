package app.dial

import androidx.compose.runtime.State
import app.style.interpolate

/**
 * The current value of a dial property: a constant as given; a bound one maps its source's value
 * (the smoothed state when it is smoothed and one exists, else the raw reading) through its
 * from/to stops. With no reading the first output is used.
 */
internal fun evaluateExpression(
    x: Expression,
    dataSource: DashValueFormatter,
    values: Map<SmoothKey, State<Float>>,
): Float = when (x) {
    is ConstantSpec -> x.value
    is Bagli -> {
        val config = x.esleme
        val inputs = config.inputs.map { (it as Number).toFloat() }
        val outputs = config.outputs.map { (it as Number).toFloat() }
        val smoothed = if (config.smoothing > 0) values[SmoothKey(config.key, config.smoothing)]?.value else null
        val value = smoothed ?: dataSource.floatOf(config.key)
        if (value == null) outputs.firstOrNull() ?: 0f else interpolate(value, inputs, outputs)
    }
    else -> throw NoWhenBranchMatchedException()
}
