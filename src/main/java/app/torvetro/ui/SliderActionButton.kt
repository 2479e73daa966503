package app.torvetro.ui

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A settings slider at [value] over [range] with [step] stops between its ends; moves go to [onChange]. */
@Composable
fun ActionButton(value: Int, range: ClosedFloatingPointRange<Float>, step: Int, modifier: Modifier = Modifier, onChange: (Float) -> Unit) =
    Slider(value = value.toFloat(), onValueChange = onChange, modifier = modifier, valueRange = range, steps = step)
