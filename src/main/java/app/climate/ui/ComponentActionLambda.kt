package app.climate.ui

import android.content.Context
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selected
import app.dashboard.StringCallback
import app.input.localize
import app.recording.ItemStore
import app.recording.RecordedPart
import app.torvetro.arac.gosterge.EdgeInsets
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.DashboardComponents
import app.torvetro.ui.Place

/**
 * Each mode casts p1 and payload to different types, so a mismatched pairing throws
 * ClassCastException.
 */
class ComponentActionLambda(private val payload: Any?, private val flag: Boolean, private val mode: Int) : (Any?) -> Unit {

    /**
     * Same fields; only the argument order differs.
     */
    constructor(flag: Boolean, payload: Any?, mode: Int) : this(payload, flag, mode)

    override fun invoke(p1: Any?) {
        // Mode 0 lifts a dragged item by the session threshold and scales it to 1.08, and resets
        // both when flag is false.
        when (mode) {
        0 -> {
            (p1 as GraphicsLayerScope).run { translationY = if (flag) (payload as DragSession).threshold else 0f; val scale = if (flag) 1.08f else 1f; scaleX = scale; scaleY = scale }
        }
        1 -> { val s = p1 as SemanticsPropertyReceiver; s.contentDescription = localize((payload as Pair<*, *>).second as String); s.selected = flag }
        2 -> { val s = p1 as SemanticsPropertyReceiver; s.contentDescription = DashboardComponents.buildSizeLabel(payload as Place); s.selected = flag }
        3 -> {
            val m = p1 as EdgeInsets; val ctx = payload as Context
            // With flag set, the margins go straight into the shared state and the "gosterge"
            // preferences instead of through saveMargins; apply() writes asynchronously.
            if (flag) { GaugeAssistController.mirrorMargins.value = m; ctx.getSharedPreferences("gosterge", 0).edit().putFloat("ySol", m.left).putFloat("ySag", m.right).putFloat("yUst", m.top).putFloat("yAlt", m.bottom).apply() }
            else GaugeAssistController.saveMargins(ctx, m)
        }
        // Protection is keyed by the part's name.
        4 -> (p1 as ItemStore).setProtected((payload as RecordedPart).name, flag)
        else -> { val s = p1 as SemanticsPropertyReceiver; s.selected = flag; s.contentDescription = localize((payload as StringCallback).labelKey) }
        }
    }
}
