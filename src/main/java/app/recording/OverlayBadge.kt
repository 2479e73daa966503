/*
 * Keeps one overlay LinearLayout at the top centre of the screen and refills it with the badge
 * labels that the current policy allows. refreshOverlay filters the badges. When none are visible
 * it removes the window. Otherwise it adds the window once and rebuilds its children on each call.
 * container keeps the added view between calls. Because window views are changed here, calls
 * belong on the main thread, and mainHandler is bound to the main looper.
 */
package app.recording

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Overlay shelf at the top of the screen showing the visible badges.
 * With more than four badges, three are shown followed by a "+N" counter.
 */
object OverlayBadge {

    /** Redraws the badge shelf from the current plan ([refreshOverlay]). */
    fun refresh(context: Context): Boolean = refreshOverlay(context)

    /**
     * Returns false only when the overlay window cannot be added, and returns true otherwise,
     * including when the shelf is removed.
     */
    fun refreshOverlay(context: Context): Boolean {
        val wm = context.getSystemService(WindowManager::class.java)
        val plan = RecordingPolicy.policyState.value
        val visible = ArrayList<PreviewHolder>()
        for (v in badges) {
            // Only plan-controlled kinds follow the plan's flags; the rest are always shown.
            val shown = if (!v.renderer.needsOverlay) true
                else when (v.renderer) {
                    OverlayKind.ARAC_KAYDI -> plan.registrationBadge
                    OverlayKind.PARK_GOZLEMI -> plan.parkingBadge
                    OverlayKind.CANLI_IZLEME -> plan.liveBadge
                    else -> true
                }
            if (shown) visible.add(v)
        }
        if (visible.isEmpty()) {
            container?.let { c ->
                c.removeAllViews()
                // Errors from removeView are ignored, for example when the window is already gone.
                runCatching { wm.removeView(c) }
            }
            container = null
            return true
        }
        val density = context.resources.displayMetrics.density
        val shelf = container ?: LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // The shelf sits 60 dp below the top edge, scaled by the display density.
                y = (60 * density).toInt()
            }
            // On failure the method returns before container is set, so the next call tries to add
            // the window again.
            if (runCatching { wm.addView(this, lp) }.isFailure) return false
            container = this
        }
        shelf.removeAllViews()
        // With 4 visible badges all 4 are shown, while 6 give 3 badges plus "+3", so the shelf
        // never holds more than four views.
        val show = visible.take(if (visible.size <= 4) visible.size else 3)
        val extra = visible.size - show.size
        for (v in show) addBadgeView(shelf, density, v.label)
        if (extra > 0) {
            val more = TextView(context).apply {
                text = "+$extra"; textSize = 17f; setTextColor(Color.WHITE)
                setBackgroundColor(0xE622292E.toInt())
                setPadding((16 * density).toInt(), (8 * density).toInt(),
                    (16 * density).toInt(), (8 * density).toInt())
            }
            addBadgeView(shelf, density, more)
        }
        return true
    }

    /**
     * Detaches the label from any earlier parent so it can be added again, and only views after
     * the first get an 8 dp start margin.
     */
    private fun addBadgeView(shelf: LinearLayout, density: Float, view: TextView) {
        (view.parent as? ViewGroup)?.removeView(view)
        shelf.addView(view, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply { if (shelf.childCount > 0) marginStart = (8 * density).toInt() })
    }

    internal val badges = ArrayList<PreviewHolder>()
    private var container: LinearLayout? = null
    internal val mainHandler = Handler(Looper.getMainLooper())
}
