package app.dashboard

/**
 * What the dial shows: the chosen design, a phone projection, an app or the front camera. The two
 * projections stand at ordinals 1 and 2, where DashboardContent reads them.
 */
enum class DisplayMode2(val key: String) {
    TASARIM("tasarim"),
    CARPLAY("carplay"),
    ANDROIDAUTO("androidauto"),
    UYGULAMA("uygulama"),
    ON_KAMERA("onKamera"),
    ;

    /**
     * The modes in which the dial draws its own picture (the design, or the design over the front camera), so the
     * camera settings apply: the same pair KadranKopruServisi.isCameraModeActive checks (DashboardScreens).
     */
    fun isLive(): Boolean = this == TASARIM || this == ON_KAMERA
}
