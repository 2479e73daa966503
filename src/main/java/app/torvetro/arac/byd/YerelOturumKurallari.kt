package app.torvetro.arac.byd

object YerelOturumKurallari {
    /** Yerel oturumun en uzun süresi: yirmi dakika. */
    const val KLIMA_MS: Long = 20L * 60_000L

    data class Anlik(val guc: Int?, val vites: Double?, val hiz: Double?, val kapi: Double?, val soc: Double?, val aku: Double?, val sarj: Double?)

    /**
     * Any null reading means the car is not parked.
     */
    fun parkta(a: Anlik): Boolean = a.vites == VITES_P && a.hiz == 0.0 && a.kapi == 0.0
    fun kapatilabilir(a: Anlik): Boolean = a.guc == 2 && parkta(a)

    /** Açılış koşulu: güç kapalı, araç parkta ve enerji uygun. */
    fun acilabilir(a: Anlik): Boolean = a.guc == 0 && parkta(a) && enerjiUygun(a)

    /**
     * A null reading never counts as a takeover.
     */
    fun devralindi(a: Anlik): Boolean =
        a.kapi == 1.0 || (a.hiz?.let { it > 0.0 } == true) ||
            (a.vites?.let { it >= 2.0 && it <= 10.0 } == true) ||
            a.guc == 3 || a.guc == 4

    /**
     * Expired if there is no start, the clock is earlier than the start, the end is reached, or
     * the window exceeds KLIMA_MS. For example, bitis - bas = 1_200_001 is expired.
     */
    fun suresiDoldu(simdi: Long, bas: Long, bitis: Long): Boolean =
        bas <= 0L || simdi < bas || simdi >= bitis || bitis - bas > KLIMA_MS

    /** Enerji güvenliği: şarj durumu uygun ya da SOC %20'nin, akü gerilimi 12 V'un üstünde ve sınırlar içinde. */
    fun enerjiUygun(a: Anlik): Boolean {
        val soc = a.soc
        val aku = a.aku
        val derin = soc != null && soc > 20.0 && soc <= 100.0 &&
            aku != null && aku > 12.0 && aku <= 16.5
        // A sarj value of 2, 3 or 4 is enough on its own. Otherwise both soc and aku must be in
        // range, so soc = 20.0 fails.
        return a.sarj in listOf(2.0, 3.0, 4.0) || derin
    }

    private const val VITES_P = 1.0
}
