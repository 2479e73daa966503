package app.recording

import android.content.Context
import android.provider.Settings
import android.widget.TextView
import app.input.localize

/** Eylem anahtarının çevirisini gösteren tıklanabilir bir kaplama rozetini yönetir. */
@Suppress("Detekt.UnusedPrivateMember")
internal class OverlayHint(private val actionKey: String, private val kind: OverlayKind) {
    private var overlayView: TextView? = null

    fun dismiss(context: Context) {
        // The view reference clears even when no badge matched, so the next show rebuilds.
        if (OverlayBadge.badges.removeAll { it.camera === this }) OverlayBadge.refreshOverlay(context)
        overlayView = null
    }

    fun show(context: Context, onClick: () -> Unit): Boolean {
        // Repeated calls reuse the existing view and report success.
        if (overlayView != null) return true
        var label = localize(actionKey)
        if (actionKey == "kp.test") label += " \u00b7 ${localize("kp.durdur")}"
        // Bu ipucuna ait rozet zaten varsa onun görünümü kullanılır.
        overlayView = OverlayBadge.badges.firstOrNull { it.camera === this }?.label ?: run {
            RecordingPolicy.instance.ensureLoaded(context)
            val plan = RecordingPolicy.policyState.value
            // Çizim izninin gerekip gerekmediği türe ve etkin plana göre belirlenir.
            val needsPermission = if (kind.needsOverlay) {
                when (kind) {
                    OverlayKind.ARAC_KAYDI -> plan.registrationBadge
                    OverlayKind.PARK_GOZLEMI -> plan.parkingBadge
                    OverlayKind.CANLI_IZLEME -> plan.liveBadge
                    else -> true
                }
            } else {
                true
            }
            val allowed = !needsPermission || Settings.canDrawOverlays(context)
            // Returns before any badge is added, so a denied permission leaves the list unchanged.
            if (!allowed) return false
            val scale = context.resources.displayMetrics.density
            val view = TextView(context).apply {
                text = label; textSize = 17f; setTextColor(android.graphics.Color.WHITE)
                setBackgroundColor((0xE6 shl 24) or 0x0022292E)
                setPadding((16 * scale).toInt(), (12 * scale).toInt(), (16 * scale).toInt(), (12 * scale).toInt())
                setOnClickListener { onClick() }
            }
            OverlayBadge.badges.add(PreviewHolder(this, kind, view))
            val rendered = OverlayBadge.refreshOverlay(context)
            // If the overlay could not be shown, the badge is removed again. No badge is left
            // without a visible view, and show returns false.
            if (rendered) view else {
                OverlayBadge.badges.removeAll { it.camera === this }
                null
            }
        }
        return overlayView != null
    }

    /** Shows the badge with an action whose result is not used (the recording toggle's DeviceAction): a tap runs it. */
    fun start(context: Context, onClick: () -> Any?): Boolean = show(context) { onClick() }

    /** [show] with a [app.transfer.DeviceAction] as the tap (ConnectCoroutine: kind 13 turns detection off); its result is not used. */
    fun show(context: Context, action: app.transfer.DeviceAction): Boolean = show(context) { action() }

    /** [show] with a [app.dashboard.ComponentFactory] as the tap (StartupCoroutine: kind 21 resets the camera check); its result is not used. */
    fun show(context: Context, action: app.dashboard.ComponentFactory): Boolean = show(context) { action() }
}
