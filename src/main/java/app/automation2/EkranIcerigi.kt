/*
 * Draws the license panel into a column: a settings card with dashboard status, a refresh control,
 * and the latest refresh message. Refresh state lives in two shared holders. yenilemeDurumu
 * selects the control's label, and mesajDurumu holds the shown text. A click sets both holders and
 * then launches LisansYenilemeKoprusu in the model's viewModelScope. That bridge writes the result
 * message and clears the busy flag.
 */
package app.automation2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.input.localize
import app.torvetro.ui2.drawLabeledText
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat

/**
 * Lisans panelinin içeriği: icerikTuru 0 panel gövdesini çizer,
 * diğer türler aynı gövdeyi PanelGovdesi içinde gösterir.
 */
class EkranIcerigi(
    private val model: AppFlowStore,
    private val baglam: Context,
    private val ayarlar: CarColorPalette,
    private val saatBicimi: SimpleDateFormat,
    private val denetlemeDurumu: MutableState<Boolean>,
    private val tarihBicimi: SimpleDateFormat,
    private val yenilemeDurumu: MutableState<Boolean>,
    private val mesajDurumu: MutableState<String?>,
    private val icerikTuru: Int,
) {
    @Composable
    fun ColumnScope.icerik() {
        when (icerikTuru) {
            0 -> {
                settingsCard {
                    dashboardDurumu(ayarlar, baglam, saatBicimi, denetlemeDurumu, tarihBicimi)
                }
                // remember keyed on model and baglam keeps one click lambda across recompositions;
                // the trailing Unit makes it a () -> Unit instead of returning the launched Job.
                val yenile = remember(model, baglam) {
                    {
                        // Set before launching so the label switches to the checking text at once
                        // and any previous message disappears until the bridge writes the new one.
                        yenilemeDurumu.value = true; mesajDurumu.value = null
                        model.viewModelScope.launch {
                            LisansYenilemeKoprusu(mesajDurumu, yenilemeDurumu, baglam).calistir()
                        }
                        Unit
                    }
                }
                drawLabeledText(
                    if (yenilemeDurumu.value) localize("sy.denetleniyor") else localize("sy.simdiYenile"),
                    icon = AppIcons.yenilemeIkonu(),
                    onClick = yenile,
                )
                // Read once so the null check and the Text call use the same value; a null message
                // draws nothing.
                val mesaj = mesajDurumu.value
                if (mesaj != null) {
                    Text(mesaj, style = TextStyles2.aciklama.copy(color = ayarlar.textSecondary))
                }
            }
            else -> {
                PanelGovdesi {
                    // A fresh type-0 instance with the same state holders shares refresh and
                    // message state with this one and draws the plain body, so the wrapping never
                    // nests again.
                    with(
                        EkranIcerigi(
                            model, baglam, ayarlar, saatBicimi, denetlemeDurumu,
                            tarihBicimi, yenilemeDurumu, mesajDurumu, 0,
                        )
                    ) { icerik() }
                }
            }
        }
    }
}
