package app.torvetro.arac.gosterge

/** Ölçüm sonucu: başarıda ölçüm, boyutlar ve süre; hatada kod taşır. */
sealed class SonucTürü {
    /**
     * Data class, so results with equal fields compare equal.
     */
    data class Tamam(val olcum: Measurement, val w: Int, val h: Int, val ms: Long) : SonucTürü()
    data class Hata(val kod: String) : SonucTürü()
}
