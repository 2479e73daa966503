package app.license.auto

/** Bitişe kalan gün sayısına bağlı lisans hatırlatması. */
internal data class LicenseReminder(
    val type: ClipStream,
    val daysLeft: Int,
    val title: String,
    val description: String,
) {
    override fun toString(): String =
        "LisansHatirlatmasi(tur=$type, kalanGun=$daysLeft, baslik=$title, aciklama=$description)"
}
