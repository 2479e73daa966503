package app.dashboard

/** What the dial shows: the chosen design, an app, a phone projection or the front camera. */
enum class DisplayMode2(val key: String) {
    TASARIM("tasarim"),
    UYGULAMA("uygulama"),
    CARPLAY("carplay"),
    ANDROIDAUTO("androidauto"),
    ON_KAMERA("onKamera"),
}
