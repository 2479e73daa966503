package app.torvetro.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.OlcumSonucu

/* Written from its only caller, SwitchCallLambda (the restart lambda of the climate UI composables); plain form. */
object MetricWidgets {
    /**
     * A car metric's card: its label, the converted value with the metric's unit ("—" without a
     * value, the error when there is one) and how long ago it was read, against [nowMs]
     * (e.g. read 65 s before now gives "65 s").
     */
    @JvmStatic
    @Composable
    fun metricCard(metrik: Metrik, sonuc: OlcumSonucu, nowMs: Long) {
        Column(Modifier.padding(12.dp)) {
            Text(metrik.etiket, fontSize = 14.sp, maxLines = 1)
            val deger = sonuc.deger
            val text = when {
                deger != null -> (if (deger == Math.rint(deger)) deger.toLong().toString() else "%.1f".format(deger)) +
                    (if (metrik.birim == "ham") "" else " " + metrik.birim)
                sonuc.hata != null -> sonuc.hata
                else -> "—"
            }
            Text(text, fontSize = 22.sp, maxLines = 1)
            sonuc.okumaZamaniMs?.let { Text("%d s".format(((nowMs - it) / 1000).coerceAtLeast(0)), fontSize = 12.sp) }
        }
    }
}
