package app.ui2

/**
 * The driving message strip's reset, run by its tap handler (MessageClickListener) before the
 * message opens in full: the strip's message is dropped and the strip taken away, as the periodic
 * check does when the message's window ends.
 */
object CameraMode2 {
    @JvmStatic
    fun reset() {
        synchronized(OverlayBanner.bannerState) { OverlayBanner.bannerState.message = null }
        OverlayBanner.hideBanner()
    }
}
