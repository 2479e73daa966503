package app.torvetro.arac.gosterge

/**
 * Why a projection app can't be offered: its car-side app is not installed; for the board's projection panel
 * also the gauge helper connecting or absent (ProjectionIssue).
 */
enum class AppAvailability(val messageKey: String) {
    CARPLAY_YOK("pj.carplayYok"),
    ANDROID_AUTO_YOK("pj.aaYok"),
    BAGLANIYOR("pj.baglaniyor"),
    YARDIMCI_YOK("pj.yardimciYok"),
}
