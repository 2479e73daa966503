package app.dashboard

/**
 * The dial session as the bridge service sees it: the route it was opened on, whether it is active
 * and has drawn its first frame, and the losses counted. Guarded by synchronized(SessionTracker).
 */
object SessionTracker {
    /** Failure reasons that count as losing the dial; a normal session end ("oturum") does not. */
    @JvmField val lossReasons = setOf("kurulamadi", "ortaEkran", "gorevBitti", "bilinmiyor", "ekranKalkti")
    @JvmField var route: String? = null
    @JvmField var routeActive = false
    @JvmField var firstFrameSeen = false
    @JvmField var lossCount = 0
    @JvmField var lastLossAt = 0L
}
