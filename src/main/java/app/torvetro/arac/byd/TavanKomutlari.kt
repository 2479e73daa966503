/*
 * Holds the constants and pure checks for sunroof (tavan) and shade (perde) commands, plus a
 * shared state flow of configuration, positions and a moving flag. gecerli validates a command,
 * metot and konumAlani pick the method name and field per type, konum, hedefte and durumSirasi
 * interpret 0..100 percentages, and varMi derives presence from the configuration.
 */
package app.torvetro.arac.byd

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object TavanKomutlari {

    internal const val PERDE = "perde"
    internal const val TAVAN = "tavan"
    val TURLER = setOf(TAVAN, PERDE)

    internal const val KAPAT = 2
    internal const val YARIM = 3
    internal const val AC = 1
    internal const val DUR = 4
    internal const val ARALIK = 5
    private const val NEFES = 253

    internal val _durum = MutableStateFlow(Durum())
    val durum: StateFlow<Durum> = _durum.asStateFlow()

    data class Durum(
        val yapilandirma: Int? = null,
        val tavan: Int? = null,
        val perde: Int? = null,
        val hareket: Boolean = false,
    )

    /**
     * Values 1..4 are valid for both types, and 5 is valid only for tavan; perde with 5 or any
     * null value gives false.
     */
    fun gecerli(tur: String, deger: Int?): Boolean = tur in TURLER && deger != null &&
        (deger in 1..4 || (tur == TAVAN && deger == 5))

    fun metot(tur: String): String = if (tur == TAVAN) "voiceCtlMoonRoof" else "voiceCtlSunshadePanel"

    fun konumAlani(tur: String): Int = if (tur == TAVAN) 5 else 6

    /**
     * Out-of-range readings such as 101 or -1 become null.
     */
    fun konum(ham: Int?): Int? = ham?.takeIf { it in 0..100 }

    // NEFES değeri ya da 1..30 arası ham değer aralıkta sayılır.
    fun aralikta(ham: Int?): Boolean = ham == NEFES || ham in 1..30

    /**
     * DUR and ARALIK never count as reached. Percentages 4..9 and 91..94 match no target, so 93 is
     * neither AC nor YARIM.
     */
    fun hedefte(deger: Int, yuzde: Int?): Boolean = yuzde != null && when (deger) {
        AC -> yuzde >= 95
        YARIM -> yuzde in 10..90
        KAPAT -> yuzde <= 3
        else -> false
    }

    /**
     * Buckets are 0 for closed (≤3), 2 for open (≥95), and 1 otherwise, so 5 gives 1 even though
     * hedefte treats it as no target.
     */
    fun durumSirasi(yuzde: Int?): Int? = when {
        yuzde == null -> null
        yuzde <= 3 -> 0
        yuzde >= 95 -> 2
        else -> 1
    }

    // Yapılandırma 3'te yalnız tavan kesin; perde için sonuç bilinmez (null).
    fun varMi(tur: String, yapilandirma: Int?): Boolean? = when (yapilandirma) {
        // Configuration 1 has both parts and 2 only the shade; any other non-null value means
        // neither is present.
        1 -> true
        2 -> tur == PERDE
        3 -> if (tur == TAVAN) true else null
        null -> null
        else -> false
    }
}
