package app.transfer

import app.ui2.OverlayManager

/**
 * An action on a screen session; [kind] picks it.
 * 2: the screen-sharing marker's tap: stops the capture and takes the marker down.
 */
class ScreenAction(private val session: ScreenSession, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> {
                session.stop("kullanici", false)
                OverlayManager.dismiss()
            }
            else -> throw IllegalStateException("ScreenAction kind $kind")
        }
    }
}
