/*
 * Builds a draw lambda that fills the left arrow path from the animated power value and the right
 * path from the animated battery value. Each side is drawn only when its dashboard item is
 * visible.
 */
package app.dashboard

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.recording.MathUtils
import app.dashboard.anim.unaryMinus
import app.dashboard.anim.div
import androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState

internal fun gostergeCizer(hiz: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>, batarya: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>, gorunur: Set<DashboardItem>,
			  geometri: ArrowGeometry, vurguRengi: Color, gradyan: ColorPalette): DrawScope.() -> Unit = {
	val rawGuc = hiz.value
	listOf(false, true).forEach { solTaraf ->
		val deger = if (solTaraf) MathUtils.clamp(-rawGuc / 80f, 0f, 1f) else batarya.value / 100f
		val baglanti = if(solTaraf) DashboardItem.GUC else DashboardItem.BATARYA
		// A value of 0.001 or less draws nothing.
		if (deger > 0.001f && baglanti in gorunur) {
			val cizgi = geometri.buildSegment(deger, solTaraf)
			val dolgu = if (solTaraf) {
				// The left side gets a flat accent fill through a two-stop gradient of one color.
				Brush.linearGradient(listOf(vurguRengi, vurguRengi))
			}
			else {
				DashboardRenderer.createBackgroundBrush(geometri, gradyan, solTaraf)
			}
			drawPath(cizgi, dolgu)
		}
	}
}
