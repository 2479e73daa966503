package X2

import app.torvetro.arac.byd.CamKontrolu

/**
 * The windows card: each window's opening ([positions], 0..100, null unread), the [selected]
 * window, whether it is moving, the window controller's last message, and its actions: [onSelect]
 * (a window), [onMove] (the selected window to an opening), [onVent] (the selected window to the
 * vent gap) and [onStop] (every window).
 */
data class WindowCardState(
    val positions: Map<CamKontrolu.Cam, Int?>,
    val selected: CamKontrolu.Cam,
    val moving: Boolean,
    val message: String?,
    val onSelect: (Any?) -> Any?,
    val onMove: (Int) -> Unit,
    val onVent: () -> Unit,
    val onStop: () -> Any?,
) {
    /** The windows panel's names (VehicleScreens.CameraPanel): the last command's word keys its feedback. */
    val command: String? get() = message

    fun select(cam: CamKontrolu.Cam) {
        onSelect(cam)
    }

    fun moveTo(percent: Int) = onMove(percent)

    /** Closes the selected window (opening 0). */
    fun close() = onMove(0)

    /** The selected window to the vent gap. */
    fun crack() = onVent()

    fun stop() {
        onStop()
    }
}
