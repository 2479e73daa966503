package banner

/** What an overlay banner carries: a plain message, or a message from an automation rule. */
enum class BannerKind {
    MESAJ,
    OTOMASYON,
}
