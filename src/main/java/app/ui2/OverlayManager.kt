package app.ui2

import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.climate.ui.ClickAction
import app.input.localize
import app.kayit.TextStateHolder
import app.recording.RecordingPolicy
import app.transfer.DispatchTask2

/**
 * Holds at most one overlay window. All fields are reset together when it is removed.
 */
object OverlayManager {
    var appContext: Context? = null
    var overlay: TextStateHolder? = null
    var overlayLayout: LinearLayout? = null
    var overlayText: TextView? = null
    var removeAction: DispatchTask2? = null

    /**
     * Returns false when overlay permission is missing or the window cannot be added. If an
     * overlay already exists it returns true and keeps the existing text and action.
     */
    fun showOverlay(
        context: Context,
        text: String = localize("cy.isaret"),
        action: () -> Unit
    ): Boolean {
        if (overlay == null) {
            if (!Settings.canDrawOverlays(context)) return false
            // Keeps the application context so this singleton does not hold an Activity alive.
            appContext = context.applicationContext ?: context
            overlay = TextStateHolder(action, text, false)
            if (!updateOverlay()) {
                // Cleared on failure so the next call tries again from scratch.
                overlay = null
                return false
            }
        }
        return true
    }

    /** Removes the overlay: the holder is dropped and updateOverlay tears the window down. */
    fun dismiss() {
        overlay = null
        updateOverlay()
    }

    fun updateOverlay(): Boolean {
        val holder = overlay
        // No holder means tear down: stop the blinking, then remove the window.
        if (holder == null) {
            val ctx = appContext
            removeAction?.run()
            removeAction = null

            val layoutView = overlayLayout
            if (layoutView != null) {
                // Fields are cleared before removeView, so a failed removal still leaves no stale
                // view. runCatching drops errors such as a view that is not attached.
                overlayLayout = null
                overlayText = null
                if (ctx != null) runCatching {
                    ctx.getSystemService(WindowManager::class.java).removeView(layoutView)
                }
            }
            return true
        }

        val ctx = appContext ?: return false
        RecordingPolicy.ensureLoaded(ctx)
        // The overlay is only shown while the live badge is enabled in the plan
        if (!RecordingPolicy.planState.value.liveBadge) {
            // The holder is kept, so a later update recreates the window once the badge is enabled
            // again.
            val existingContext = appContext
            removeAction?.run()
            removeAction = null

            val view = overlayLayout
            if (view != null) {
                overlayLayout = null
                overlayText = null
                if (existingContext != null) runCatching {
                    existingContext.getSystemService(WindowManager::class.java).removeView(view)
                }
            }
            return true
        }

        val resolvedText = holder.value as String
        val layoutView = overlayLayout
        // Already on screen: only the text and the accessibility label are refreshed.
        if (layoutView != null) {
            overlayText?.text = resolvedText
            overlayLayout?.contentDescription = resolvedText
            return true
        }

        val windowManager = ctx.getSystemService(WindowManager::class.java)
        val density = ctx.resources.displayMetrics.density

        val dot = View(ctx).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.WHITE)
            }
            layoutParams = LinearLayout.LayoutParams(
                (12 * density).toInt(),
                (12 * density).toInt()
            ).apply {
                marginEnd = (12 * density).toInt()
            }
        }

        val text = TextView(ctx).apply {
            this.text = resolvedText
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
            setTextColor(Color.WHITE)
            maxLines = 1
        }

        val container = LinearLayout(ctx).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(
                (22 * density).toInt(),
                (10 * density).toInt(),
                (24 * density).toInt(),
                (10 * density).toInt()
            )
            background = GradientDrawable().apply {
                // Sizes are dp converted to whole pixels. With density 2.0 this radius is 52 px.
                cornerRadius = (26 * density).toInt().toFloat()
                setColor(Color.rgb(198, 40, 40))
                setStroke((2 * density).toInt(), Color.WHITE)
            }
            elevation = (8 * density).toInt().toFloat()
            addView(dot)
            addView(text)
            contentDescription = resolvedText
            setOnClickListener(ClickAction(2, holder.state))
        }

        val layoutParams = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            PixelFormat.TRANSLUCENT
        ).apply {
            gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            y = (14 * density).toInt()
        }

        return runCatching {
            windowManager.addView(container, layoutParams)
        }.onSuccess {
            // References and the blink task are stored only after addView succeeds. Blinking
            // starts one second later.
            overlayLayout = container
            overlayText = text
            val blink = BlinkRunnable(dot, 0)
            dot.postDelayed(blink, 1000L)
            removeAction = DispatchTask2(dot, 7, blink)
        }.isSuccess
    }

    /**
     * [showOverlay] in its compiled defaults form as SignLoader calls it: bit 2 of [mask] (or a null
     * [text]) takes the default text "cy.isaret"; the given [action] runs when the overlay is tapped.
     */
    @JvmStatic
    fun showOverlay(context: Context, text: String?, action: () -> Any?, mask: Int): Boolean =
        showOverlay(context, if (text == null || mask and 2 != 0) localize("cy.isaret") else text) { action() }
}
