package app.torvetro.arac.byd

/**
 * Durma sırasında ön ham Y ölçümlerini toplar; kalkışta yeterli ölçüm ve süre varsa
 * duruşun sonucunu üretir.
 */
internal class DurusOlcumu {

    /** Bir duruştaki en küçük ön ham Y, ölçüm sayısı ve duruş süresi. */
    class Sonuc(val enKucuk: Float, val olcum: Int, val sureMs: Long)

    /** Aktif duruştaki en küçük ön ham Y. */
    private var enKucuk = Float.MAX_VALUE

    /** Aktif duruşta kabul edilen örnek sayısı. */
    private var olcum = 0

    /** Aktif duruşta ilk örneğin kabul edildiği zaman. */
    private var basla = 0L

    /**
     * Bir hız ve ön ham Y okumasını işler. Durmada örnek biriktirir; [KALKIS_KMS] ve üstünde
     * duruşu kapatır ve yeterliyse [Sonuc] döndürür. Geçersiz hız yok sayılır.
     */
    fun adim(hizKms: Double?, onHamY: Float?, simdi: Long): Sonuc? {
        // An invalid speed leaves the stop open and the state unchanged.
        if (hizKms == null || hizKms.isInfinite() || hizKms.isNaN()) return null
        if (hizKms <= DURMA_KMS) {
            if (onHamY != null && !onHamY.isInfinite() && !onHamY.isNaN() && onHamY > 0f) {
                // Duration counts from the first accepted sample, not from when the speed dropped.
                if (olcum == 0) basla = simdi
                olcum++
                if (onHamY < enKucuk) enKucuk = onHamY
            }
            return null
        }
        // Speeds above DURMA_KMS but below KALKIS_KMS neither add samples nor close the stop, so
        // creeping keeps the same stop open.
        if (hizKms < KALKIS_KMS) return null
        var sonuc: Sonuc? = null
        // Example: samples at 0 and 1_000 with departure at 3_500 give olcum 2 and sureMs 3_500.
        // Departure at 2_500 gives null, yet the state is still reset.
        if (olcum >= EN_AZ_OLCUM && simdi - basla >= EN_AZ_SURE_MS) sonuc = Sonuc(enKucuk, olcum, simdi - basla)
        enKucuk = Float.MAX_VALUE
        olcum = 0
        basla = 0L
        return sonuc
    }

    companion object {
        /** Sonuç için gereken en az örnek sayısı. */
        const val EN_AZ_OLCUM = 2

        /** Sonuç için gereken en az duruş süresi. */
        const val EN_AZ_SURE_MS = 3_000L

        /** Bu hızda ve üstünde duruş kapanır. */
        const val KALKIS_KMS = 5.0

        const val SERIT_YARISI = 1.5f

        /** Bu hız ve altı durma sayılır. */
        const val DURMA_KMS = 0.5
    }
}
