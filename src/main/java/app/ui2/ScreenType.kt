package app.ui2

import banner.BannerKind

/** Where a message command came from; it decides the kind of banner the message is shown in while driving. */
enum class ScreenType(val bannerKind: BannerKind) {
    /** Sent from the phone ("Telefon ekranı için mesaj komutu"): a plain message banner. */
    TELEFON(BannerKind.MESAJ),
}
