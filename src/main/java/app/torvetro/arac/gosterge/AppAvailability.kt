package app.torvetro.arac.gosterge

/** Why a projection app can't be offered: its car-side app is not installed. */
enum class AppAvailability(val messageKey: String) {
    CARPLAY_YOK("pj.carplayYok"),
    ANDROID_AUTO_YOK("pj.aaYok"),
}
