package app.torvetro.arac.byd

import java.util.Locale
import kotlin.math.abs

/**
 * Çevre durumunu tanı için tek satıra yazar. Çözülmüş çevre durumunu okuyan
 * salt-okunur bir yansıtmadır.
 */
object CevreTanisi {

    /**
     * Upper bound on summary line length in characters; sigdir drops any piece that would push
     * past it.
     */
    const val EN_COK = 120

    private const val SERIT_YARISI = 1.8f   // şerit yarı genişliği

    private fun harf(t: CevreCozucu.Tur): Char = when (t) {
        CevreCozucu.Tur.ARABA -> 'A'
        CevreCozucu.Tur.KAMYON -> 'K'
        CevreCozucu.Tur.BISIKLET -> 'B'
        CevreCozucu.Tur.YAYA -> 'Y'
    }

    private fun tip(c: CevreCozucu.Parca.Cizgi?): Char = when (c?.tip) {
        CevreCozucu.CizgiTipi.DUZ -> 'D'
        CevreCozucu.CizgiTipi.KESIKLI -> 'K'
        else -> '-'   // çizgi yok / tanınamadı
    }

    /** Parçaları boşlukla birleştirir; EN_COK karakteri aşacak parçalar atlanır. */
    private fun sigdir(parcalar: List<String>): String {
        val sb = StringBuilder()
        for (p in parcalar) {
            val ayrac = if (sb.isEmpty()) 0 else 1
            // A piece that doesn't fit is skipped, not the end of the loop, so a later shorter
            // piece may still fit: at length 118, a 5-character piece is dropped but a 1-character
            // one fits (118+1+1=120).
            if (sb.length + ayrac + p.length <= EN_COK) {
                if (sb.isNotEmpty()) sb.append(' ')
                sb.append(p)
            }
        }
        return sb.toString()
    }

    /**
     * Bir karenin çevre özeti:
     * h=arka olmayan hedeflerin tür harfleri, ar=arka hedeflerin tür harfleri, on=şerit içindeki
     * en yakın ön hedefin x/ham_y değeri (ana ise `*`), sol/sag=yan şeritte hedef varlığı,
     * egr=egrilik ×1e5, dir=direksiyon açısı, icc=çizgi durumu icc değeri, acc=durum(/hedef hız),
     * lim=hız sınırı, tur=bilinmeyen tür bitleri, ln=sol/sağ çizgi tipi (D=düz, K=kesikli),
     * ldw=sol/sag/işlev, w=şerit genişliği, kapi=ADAS kapısı.
     */
    fun ozet(
        d: CevreDurumu,
        direksiyon: Double?,
        bilinmeyenTur: Int = 0,
    ): String {
        val hepsi = d.hedefler
        val ana = hepsi.filter { !it.yer.arka }
        val arkaH = hepsi.filter { it.yer.arka }
        val parcalar = ArrayList<String>()

        // Writes "0" when there are no targets, so the h= field is always present.
        parcalar += "h=" + ana.map { harf(it.tur) }.joinToString("")
            .ifEmpty { "0" }
        if (arkaH.isNotEmpty()) {
            parcalar += "ar=" + arkaH.map { harf(it.tur) }.joinToString("")
        }

        // Strict bound: a target at exactly ±1.8 is not in the lane. It counts toward sol/sag
        // instead.
        val onS = ana.filter { abs(it.x) < SERIT_YARISI }.minByOrNull { it.y }
        parcalar += "on=" + (onS?.let {
            String.format(
                Locale.ROOT, "%.1f/%.1f%s", it.x, it.hamY,
                if (it.ana) "*" else "",
            )
        } ?: "-")

        // Side checks use every target, rear ones included. Positive x is left and negative x is
        // right.
        parcalar += "sol=${ if (hepsi.any { it.x >= SERIT_YARISI }) 1 else 0 }"
        parcalar += "sag=${ if (hepsi.any { it.x <= -SERIT_YARISI }) 1 else 0 }"
        // Example: curvature 0.00012 gives egr=12.
        parcalar += "egr=" + (d.egrilik?.let { Math.round(it.toFloat() * 100000f).toString() } ?: "-")
        parcalar += "dir=" + (direksiyon?.let { String.format(Locale.ROOT, "%.1f", it) } ?: "-")
        d.cizgiDurumu?.let { parcalar += "icc=${it.icc}" }
        d.acc?.let {
            val hedef = it.hedefHiz?.let { v -> "/" + Math.round(v.toFloat()).toString() }.orEmpty()
            parcalar += "acc=${it.durum}$hedef"
        }
        d.hizSiniri?.let { parcalar += "lim=${it.toInt()}" }
        if (bilinmeyenTur != 0) {
            // Only bits 0..15 are listed; higher bits are ignored. Example: 0b1001 gives tur=0,3.
            val idler = (0..15).filter { bilinmeyenTur shr it and 1 == 1 }
            parcalar += "tur=" + idler.joinToString(",")
        }
        if (d.solCizgi != null || d.sagCizgi != null) {
            parcalar += "ln=${tip(d.solCizgi)}${tip(d.sagCizgi)}"
        }
        d.cizgiDurumu?.let {
            parcalar += "ldw=${it.sol}/${it.sag}/${it.islev}"
        }
        d.seritGenisligi?.let {
            parcalar += String.format(Locale.ROOT, "w=%.1f", it.toFloat())
        }
        d.adasKapisi?.let { parcalar += "kapi=${if (it) 1 else 0}" }
        return sigdir(parcalar)
    }

    /**
     * Sayaç satırı: s=saniye (en az 1), ardından her kimlik için kimlik-hex=saniyedeki sayı.
     */
    fun sayac(sayilar: Map<Int, Int>, kimlikler: List<Int>, sureMs: Long): String {
        // The floor of one second avoids dividing by zero. It also means windows under a second
        // report raw counts. Example: 2500 ms with 30 frames gives s=3 and a rate of 12.
        val sn = (sureMs / 1000.0).coerceAtLeast(1.0)
        val parcalar = listOf("s=${Math.round(sn)}") + kimlikler.map { kid ->
            "${Integer.toHexString(kid)}=${Math.round((sayilar[kid] ?: 0) / sn)}"
        }
        return sigdir(parcalar)
    }
}
