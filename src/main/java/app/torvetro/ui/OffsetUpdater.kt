/*
 * Snaps the animatable, with no animation, to its current value plus a value derived from
 * pointerOffset multiplied by boundsPx.
 */
package app.torvetro.ui

private suspend fun androidx.compose.animation.core.Animatable<Float, *>.updateOffset(pointerOffset: Long, boundsPx: kotlin.Float) {
          val updatedValue = ((value as Number).toFloat() + (c0.b_2.e(pointerOffset) * boundsPx))
        snapTo(updatedValue)
    }
