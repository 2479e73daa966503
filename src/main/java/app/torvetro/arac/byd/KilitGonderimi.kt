/*
 * Sends a command up to EN_COK_GONDERIM times and polls a readable value until it equals a target,
 * while also formatting short result summaries. In yurut the caller supplies the clock, read,
 * permission, wait and send functions. It reads first, checks permission, then sends. It polls
 * ARALIK_MS after each send, then polls until TOPLAM_MS after the first send. The Sonuc it returns
 * feeds ayrinti.
 */
package app.torvetro.arac.byd

import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

object KilitGonderimi {
    const val ARALIK_MS = 500L
    const val OKUMA_MS = 250L
    const val TOPLAM_MS = 15_000L

    enum class Durum { ULASTI, ULASILMADI, IZIN_YOK }

    data class Sonuc(
        val durum: Durum,
        val donusler: List<Int?>,
        val ilk: Int?,
        val son: Int?,
        val ulasmaMs: Long?,
        val gecenMs: Long
    ) {
        /**
         * True only when at least one send returned and none returned 0; a null return (failed
         * send) also counts as rejected.
         */
        val hepsiReddedildi: Boolean
            get() = donusler.isNotEmpty() && donusler.none { it == 0 }
    }

    fun ayrinti(
        kaynak: String,
        guc: Int?,
        mcu: String,
        sonuc: Sonuc?
    ): String {
        val dilim = buildString {
            append("k=").append(kaynak)
            append(" g=").append(guc ?: "-")
            append(" m=").append(mcu)
            sonuc?.let {
                append(" r=").append(it.donusler.joinToString(",") { r -> r.integerToText() })
                append(" i=").append(it.ilk ?: "-")
                append(" s=").append(it.son ?: "-")
                append(" ms=").append(it.ulasmaMs ?: it.gecenMs)
            }
        }
        // The line is capped at 120 characters, so the trailing fields can be cut off.
        return dilim.take(120)
    }

    private fun Int?.integerToText(): CharSequence = this?.toString() ?: "x"

    fun mcuOzeti(iz: List<String>): String {
        // Uses the first entry with the exact, case-sensitive prefix and takes its text after the
        // first '='.
        fun deger(onek: String): String? =
            iz.firstOrNull { it.startsWith(onek, ignoreCase = false) }
                ?.substringAfter('=')

        val ozet = deger("mcu=")
        val uyandirma = deger("mcuUyandırma=")?.let { "u$it" }
        val son = deger("mcuSon=")
        // For example, entries "mcu=A" and "mcuSon=B" give "A/B"; "-" when none match.
        return listOf(ozet, uyandirma, son)
            .filterNotNull()
            .joinToString("/")
            .ifEmpty { "-" }
    }

    /**
     * En cok EN_COK_GONDERIM kez gonderir; her gonderimden sonra ARALIK_MS boyunca durumu okur,
     * ardindan ilk gonderimden itibaren TOPLAM_MS dolana dek hedefe ulasilmasini bekler.
     */
    suspend fun yurut(
        hedef: Int,
        simdi: () -> Long,
        oku: () -> Int?,
        izin: () -> Boolean,
        bekle: suspend (Long) -> Unit = { delay(it) },
        gonder: () -> Int?
    ): Sonuc {
        val donusler = mutableListOf<Int?>()
        val ilk = oku()
        var baslangic = -1L

        // The elapsed times count from the first send, so an IZIN_YOK before any send reports
        // gecenMs 0 and no ulasmaMs.
        fun bitti(son: Int?, durum: Durum): Sonuc {
            val su = simdi()
            return Sonuc(
                durum = durum,
                donusler = donusler,
                ilk = ilk,
                son = son,
                ulasmaMs = if (durum == Durum.ULASTI && baslangic >= 0L) {
                    su - baslangic
                } else {
                    null
                },
                gecenMs = if (baslangic >= 0L) su - baslangic else 0L
            )
        }

        repeat(EN_COK_GONDERIM) { indis ->
            coroutineContext.ensureActive()
            // The first pass sends without checking, so ULASTI is only ever returned after at
            // least one send.
            if (indis > 0) {
                val anlik = oku()
                if (anlik == hedef) return bitti(anlik, Durum.ULASTI)
            }
            if (!izin()) return bitti(oku(), Durum.IZIN_YOK)
            val denemeBaslangic = simdi()
            if (baslangic < 0L) baslangic = denemeBaslangic
            // A thrown exception is recorded as a null return rather than aborting the loop.
            val donus = runCatching { gonder() }.getOrNull()
            donusler += donus
            // With 500 ms and 250 ms steps, this makes two reads per attempt, at about 250 ms and
            // 500 ms.
            while (simdi() - denemeBaslangic < ARALIK_MS) {
                bekle(OKUMA_MS)
                val anlik = oku()
                if (anlik == hedef) return bitti(anlik, Durum.ULASTI)
            }
        }

        // Measured from the first send, so this final phase lasts about 15000 minus the time
        // already spent on sends.
        while (simdi() - baslangic < TOPLAM_MS) {
            bekle(OKUMA_MS)
            val anlik = oku()
            if (anlik == hedef) return bitti(anlik, Durum.ULASTI)
        }
        return bitti(oku(), Durum.ULASILMADI)
    }

    const val EN_COK_GONDERIM = 3
}
