package app.torvetro.ui

import androidx.compose.runtime.MutableState
import model.SecimAnahtari

/** A request to select the value under [anahtar]. */
data class SecimIstegi(val anahtar: SecimAnahtari)

/**
 * After a selection: [adSonrasiDurum] marks that a choice was made, [tetiklenenAd] whether it came
 * through a request ([istek] non-null) rather than a local toggle.
 */
internal fun secimSonrasi(adSonrasiDurum: MutableState<Boolean>, tetiklenenAd: MutableState<Boolean>, istek: SecimIstegi?) {
    adSonrasiDurum.value = true
    tetiklenenAd.value = istek != null
}

/** Applies a selection request: the requested value becomes the selection, then [secimSonrasi]. */
internal fun secimIste(secim: MutableState<String>, adSonrasiDurum: MutableState<Boolean>, tetiklenenAd: MutableState<Boolean>, istek: SecimIstegi) {
    secim.value = istek.anahtar.deger
    secimSonrasi(adSonrasiDurum, tetiklenenAd, istek)
}
