package app.dashboard

/** What the dial shows: the chosen design, an app, a phone projection or the front camera. */
enum class DisplayMode2(val key: String) {
    TASARIM("tasarim"),
    UYGULAMA("uygulama"),
    CARPLAY("carplay"),
    ANDROIDAUTO("androidauto"),
    ON_KAMERA("onKamera"),
    ;

    /**
     * The modes in which the dial draws its own picture (the design, or the design over the front camera), so the
     * camera settings apply: the same pair KadranKopruServisi.isCameraModeActive checks (DashboardScreens).
     */
    fun isLive(): Boolean = this == TASARIM || this == ON_KAMERA
}
