package shrunk

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.ui.Modifier

// Library members under the names R8 gave them, as the compiled-form screens (SpeedometerScreen,
// SwitchLambda, ScreenRenderer3) call them; each hands on to the library member. Callers import them
// by name, so they stay out of the way of other files.

/** Animatable.value */
fun Animatable<*, *>.d(): Any? = value

/** Easing.transform(fraction) */
fun Easing.j(fraction: Float): Float = transform(fraction)

/** Modifier.then(other) */
fun Modifier.c(other: Modifier): Modifier = then(other)

/** Color.value as the raw packed Long (the value class's one field). */
val androidx.compose.ui.graphics.Color.a: Long get() = value.toLong()
