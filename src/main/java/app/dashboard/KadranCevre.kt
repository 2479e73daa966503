package app.dashboard

import app.torvetro.arac.byd.CevreCozucu

/**
 * Çevre CAN'dan çözülmüş ve kadran alanına (|x| ≤ 15, -20 ≤ y ≤ 120) süzülmüş hedefleri
 * şerit ve uyarı durumlarıyla birlikte tutar.
 */
data class KadranCevre(
    val hedefler: List<CevreCozucu.Hedef>,
    val solTip: Int,
    val sagTip: Int,
    /** Sol şerit uyarısı (çizgi durumu sol = 3). */
    val ldwSol: Boolean,
    val ldwSag: Boolean,
    /** Çizgi durumunda icc = 2. */
    val icc: Boolean,
    /** ACC durumu 2. */
    val acc: Boolean,
    /** 5 ondalığa yuvarlanmış yol eğriliği; geçersizse null. */
    val egrilik: Float?,
    /** Sol/sağ kör nokta uyarısı. */
    val korSol: Boolean,
    val korSag: Boolean,
) {
    /**
     * This is a value comparison with an all-default instance: no targets, line types 0, every
     * flag false and no curvature. The update loop publishes null instead of such a value.
     */
    fun isEmpty(): Boolean {
        return this == KadranCevre(
            hedefler = kotlin.collections.emptyList(),
            solTip = 0,
            sagTip = 0,
            ldwSol = false,
            ldwSag = false,
            icc = false,
            acc = false,
            egrilik = null,
            korSol = false,
            korSag = false,
        )
    }
}
