package app.torvetro.arac.byd

/**
 * Yerel "Aracı Bul" paketi: sabit çerçevede yalnız işlem baytı moda göre değişir.
 */
object YerelAracBulPaketi {
    const val TUR = "aracBulYerelDeneme"

    /**
     * Only mode 1 or 2 gives a packet; any other mode or null gives null.
     */
    fun olustur(mod: Int?): ByteArray? {
        val anahtarBayt = when (mod) {
            1 -> "16"
            2 -> "0A"
            else -> return null
        }
        // Onaltılık metin ikişer karakterlik baytlara çevrilir.
        return ("5E021400FE142E825CF1785044A2B9CA15A3EEBCD47B" + anahtarBayt + "000000")
            .chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }
}
