package app.torvetro.arac.gosterge

/** İşlem sonucu: başarıda özet, hatada kod taşır. */
sealed class Sonuc {
    /**
     * Data class, so results with equal fields compare equal.
     */
    data class Tamam(val ozet: FrameMeasurement) : Sonuc()
    data class Hata(val kod: String) : Sonuc()
}
