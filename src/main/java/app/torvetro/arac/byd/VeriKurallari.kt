package app.torvetro.arac.byd

/** Ham araç verisini doğrulayan ve dönüştüren yardımcı kurallar. */
internal object VeriKurallari {

    /** API'nin hata olarak döndürdüğü değerler. */
    fun apiHatasiMi(deger: Double): Boolean = deger.isInfinite() || deger.isNaN() || deger <= -10000

    /** Alanın tüm bitleri dolu mu (8, 16 veya 20 bit). */
    fun doygunMu(deger: Long): Boolean =
        deger == 255L || deger == 65535L || deger == 1048575L

    // Batarya
    fun hassasDoluluk(ham: Int): Double? = if (ham in 0..1000) ham / 10.0 else null
    /**
     * Raw millivolts become volts, e.g. 3650 gives 3.65.
     */
    fun hucreGerilimi(ham: Int): Double? = if (ham in 1000..5000) ham / 1000.0 else null
    /**
     * The raw value has a 40 degree offset, e.g. 65 gives 25.0; zero is rejected.
     */
    fun hucreSicakligi(ham: Int): Double? = if (ham in 1..120) ham - 40.0 else null

    /**
     * Values 34..66 are half-degree steps, e.g. 45 gives 22.5.
     */
    fun klimaSicakligi(ham: Int): Double? = when (ham) {
        in 17..33 -> ham.toDouble()
        in 34..66 -> ham / 2.0
        else -> null
    }

    // Kayma: her tekerleğin, ortadaki iki hızın ortalamasına göre sapması.
    fun kaymaYuzdeleri(tekerlekHizlari: List<Double>): List<Double> {
        // Example: 50, 50, 50, 55 give a base of 50 and 10% for the fourth wheel; slower wheels
        // clamp to 0.
        if (tekerlekHizlari.size != 4) return emptyList()
        val sirali = tekerlekHizlari.sorted()
        val temel = (sirali[1] + sirali[2]) / 2
        // Near standstill a small base would blow up the percentages, so all wheels report zero.
        if (temel < 5.0) return listOf(0.0, 0.0, 0.0, 0.0)
        return tekerlekHizlari.map { (((it - temel) / temel) * 100).coerceAtLeast(0.0) }
    }

    fun kwdanHp(kw: Double): Double = kw * 1.341
}
