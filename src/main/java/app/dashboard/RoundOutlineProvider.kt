/*
 * Gives the view a rounded-rectangle outline over its full bounds, with a fixed corner radius.
 */
package app.dashboard

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundOutlineProvider(private val cornerRadius: Float) : ViewOutlineProvider() {
	override fun getOutline(view: View, outline: Outline) {
		outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
	}
}
