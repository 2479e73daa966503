/*
 * A callable handler: with blendWeight 0 it toggles between deger and "" and runs secimSonrasi.
 * Otherwise it hands deger, wrapped in SecimIstegi, to secimIste.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import model.SecimAnahtari

internal class ToggleAction(
    private val deger: String,
    private val toggle: MutableState<String>,
    private val adSonrasiDurum: MutableState<Boolean>,
    private val tetiklenenAd: MutableState<Boolean>,
    private val blendWeight: Int,
) : () -> Unit {
    override fun invoke() {
        when (blendWeight) {
            0 -> {
                // Aynı değere tekrar dokunmak seçimi kaldırır.
                toggle.value = if (toggle.value == deger) "" else deger
                secimSonrasi(adSonrasiDurum, tetiklenenAd, null)
            }
            else -> {
                // Any nonzero blendWeight, negative included, takes this path.
                secimIste(toggle, adSonrasiDurum, tetiklenenAd, SecimIstegi(SecimAnahtari(deger)))
            }
        }
    }
}
