package app.torvetro.arac.byd

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Kilitler ve klima için tek anahtarın durumu. Değişimde [sakla]'ya yazar.
 *
 * [yerel], yeni duruma göre yerel kullanımın mümkün olup olmadığını tutar.
 */
class KilitKlimaDurumu(
    ilk: Boolean = false,
    private val sakla: (Boolean) -> Unit = { _ -> },
) {
    private val _acik = MutableStateFlow(ilk)
    val acik: StateFlow<Boolean> = _acik.asStateFlow()

    // Derived from ilk so acik and yerel agree from construction on.
    private val _yerel = MutableStateFlow(KilitKlimaKurali.yerelKullanilabilir(ilk))
    val yerel: StateFlow<Boolean> = _yerel.asStateFlow()

    /** Değişti mi? */
    @Synchronized
    fun ayarla(yeni: Boolean): Boolean {
        // An unchanged value returns false and skips sakla, so repeated calls cause no extra
        // writes.
        if (_acik.value == yeni) return false
        _acik.value = yeni
        _yerel.value = KilitKlimaKurali.yerelKullanilabilir(yeni)
        sakla(yeni)
        return true
    }

    // Unlike ayarla, this never calls sakla and writes even when the value is unchanged.
    @Synchronized
    fun yukle(deger: Boolean) {
        _acik.value = deger
        _yerel.value = KilitKlimaKurali.yerelKullanilabilir(deger)
    }
}
