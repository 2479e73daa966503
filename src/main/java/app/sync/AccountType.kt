package app.sync

/** Devir görünümünün aşaması. */
enum class AccountType {
    YOK,
    BASKA_HESAP,
    TALEP_BEKLIYOR,
    REDDEDILDI,
    GECTI,
}
