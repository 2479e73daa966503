package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Koltuk konumlarının yuva başına saklandığı kasa.
 */
object KoltukKonumlari {

    private const val DOSYA = "koltukKonum"

    private fun anahtar(yuva: Int) = "yuva$yuva"

    /** Bu yuvadaki kayıt — yoksa null. */
    fun al(c: Context, yuva: Int): Map<String, Double>? =
        KoltukKonumuKurali.jsondan(
            c.applicationContext
                .getSharedPreferences(DOSYA, Context.MODE_PRIVATE)
                .getString(anahtar(yuva), null)
        )

    /**
     * Yuvaya kaydet. Yazma eşzamanlı doğrulanır; başarısızsa hata fırlatılır.
     * Başarılıysa yuva kayıtlı kümesine eklenir.
     */
    fun kaydet(c: Context, yuva: Int, kayit: Map<String, Double>) {
        // Slots outside the range throw before anything is written.
        require(yuva in KoltukKonumuKurali.YUVALAR)
        val ok = c.applicationContext
            .getSharedPreferences(DOSYA, Context.MODE_PRIVATE)
            .edit()
            .putString(anahtar(yuva), KoltukKonumuKurali.jsona(kayit))
            .commit()
        // commit writes synchronously. On failure this throws and the registered set stays
        // unchanged.
        check(ok)
        // If load has not run yet, the slots are scanned first so earlier saved slots are kept.
        if (_kayitli.value == null) yukle(c)
        _kayitli.value = (_kayitli.value ?: emptySet()) + yuva
    }

    /** Kayıtlı olan yuvalar; [yukle] çağrılana kadar null. */
    private val _kayitli = MutableStateFlow<Set<Int>?>(null)
    val kayitli: StateFlow<Set<Int>?> = _kayitli.asStateFlow()

    /** İlk çağrıda yuvalar taranıp kayıtlı olanlar alınır; sonraki çağrılar bir şey yapmaz. */
    fun yukle(c: Context) {
        // A non-null value here may also come from save, not only from an earlier load.
        if (_kayitli.value != null) return
        _kayitli.value = KoltukKonumuKurali.YUVALAR.filter { y -> al(c, y) != null }.toSet()
    }
}
