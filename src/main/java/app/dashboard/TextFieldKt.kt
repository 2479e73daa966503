@file:JvmName("TextFieldKt")

package app.dashboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import app.formatting.formatNumber

/** Values that take precedence over the ones in a [DashboardConfig]; null when nothing is provided. */
val LocalValueConfig = staticCompositionLocalOf<State<SpeedState>?> { null }

@Composable
fun <T> DrawLabeledText(
    stateHolder: State<T>,
    kutu: androidx.compose.ui.geometry.Rect,
    x: Float = 0f,
    y: Float = 0.5f,
    stil: (String) -> androidx.compose.ui.text.TextStyle,
    metin: (T) -> String
) {
    // The text is computed once, so the style is chosen for exactly the string that is drawn.
    val text = metin(stateHolder.value)
    StyledText(text, stil(text), kutu, x, y)
}

/** Returns the provided [LocalValueConfig] state, or a state built from [v] when none is provided. */
@Composable
fun rememberSpeedState(v: DashboardConfig): State<SpeedState> {
    var state = LocalValueConfig.current
    if (state == null) {
        // Calling rememberUpdatedState on each recomposition keeps the built state in step with
        // later values of v.
        state = rememberUpdatedState(
            SpeedState(v.primaryValue, v.secondaryValue, v.primaryFlag, v.secondaryFlag, v.tertiaryFlag)
        )
    }
    return state
}

fun formatPrimaryValue(a: SpeedState): String {
    val value = a.primaryValue
    // A null primaryValue is passed on to formatNumber as null.
    return formatNumber(value?.toDouble())
}

@Composable
fun <T> rememberGatedState(state: State<T>, active: Boolean): State<T?> {
    // Starts true, so the first composition exposes the value even when active is false, until the
    // effect has run.
    val enabled = remember { mutableStateOf(true) }
    LaunchedEffect(active) {
        enabled.value = active
    }
    // Keyed on state, so a new state object gets a new derived state. Reading enabled inside
    // derivedStateOf makes toggling it update readers.
    return remember(state) {
        derivedStateOf { if (enabled.value) state.value else null }
    }
}

/** Copies the values of the provided [LocalValueConfig] state into [v], if there is one. */
@Composable
fun withLocalValues(v: DashboardConfig): DashboardConfig {
    var config = v
    val state = LocalValueConfig.current
    if (state != null) {
        val value = state.value
        // All five fields are replaced, including any that are null in the provided state.
        config = v.copy(
            primaryValue = value.primaryValue,
            secondaryValue = value.secondaryValue,
            primaryFlag = value.primaryFlag,
            secondaryFlag = value.secondaryFlag,
            tertiaryFlag = value.tertiaryFlag
        )
    }
    return config
}

@Composable
fun animateToTarget(durationMillis: Int, hedef: () -> Float): State<Float> {
    // The start value comes from hedef only on first composition.
    val animatable = remember { Animatable(hedef()) }
    val target = rememberUpdatedState(hedef)
    // Restarts when durationMillis or the target value changes; a restart uses the latest hedef.
    LaunchedEffect(durationMillis, hedef()) {
        animatable.animateTo(target.value(), tween(durationMillis))
    }
    return animatable.asState()
}
