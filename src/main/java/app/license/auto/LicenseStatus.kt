package app.license.auto

/** Lisans durumu: tür, isteğe bağlı içerik, mesaj ve kalan gün sayısı. */
data class LicenseStatus(
    val type: LicenseType,
    val content: LicenseContent? = null,
    val message: String,
    val daysLeft: Long? = null,
) {
    override fun toString(): String =
        "LisansDurumu(tur=$type, icerik=$content, mesaj=$message, kalanGun=$daysLeft)"

    val tip: LicenseType get() = type
    val plan: LicenseType get() = type
}
