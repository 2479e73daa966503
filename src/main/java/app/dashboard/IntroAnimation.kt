/*
 * Animates the value to 1 over 1900 ms when animate is true; otherwise it returns at once.
 */
package app.dashboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween

internal suspend fun introAnimation(animate: Boolean, animatable: Animatable<Float, *>) {
	if (animate) animatable.animateTo(1f, tween(1900))
}
