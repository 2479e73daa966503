/*
 * Draws the key-proximity observation panel as a composable lambda over state holders supplied by
 * the caller. Each call reads the running flag, listener status, deadline and clock, proximity,
 * event and channel counts and records, then shows a start/stop toggle, step instructions, a
 * countdown, status rows and up to twelve recent non-"sistem" records.
 */
package app.automation2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.input.localize
import app.torvetro.arac.byd.AnahtarCozumu
import app.torvetro.arac.byd.AnahtarGozlemi
import app.torvetro.ui.SettingToggleAction
import app.torvetro.ui2.ComponentUtils.CheckableRow
import java.text.SimpleDateFormat
import java.util.Date
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

class KeyStatusScreen(
    private val styles: CarColorPalette,
    private val running: Boolean,
    private val context: Context,
    private val listenerState: MutableState<String>,
    private val deadlineState: MutableState<Long>,
    private val clock: MutableLongState,
    private val proximityState: MutableState<AnahtarCozumu.Yakinlik>,
    private val eventCountState: MutableState<Int>,
    private val channelCountsState: MutableState<Map<Int, Int>>,
    private val recordsState: MutableState<List<AnahtarGozlemi.Kayit>>,
    private val dateFormat: SimpleDateFormat,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(it: ColumnScope) {
val records = recordsState.value
                Text(localize("ang.baslik"), style = TextStyles2.label.copy(color = styles.text))
Text(localize("ang.alt"), style = TextStyles2.tiny.copy(color = styles.textMuted))
val label = if (running) localize("ang.durdur") else localize("ang.baslat")
// Keyed on running and context, so the toggle action is rebuilt whenever running flips.
val action = remember(running, context) { SettingToggleAction(running, context, 3) }
CheckableRow(label = label, enabled = true, onChange = action)
Text(localize("ang.sinir"), style = TextStyles2.tiny.copy(color = styles.textMuted))
// While the listener is "bekleniyor", a waiting note replaces the current step.
if (running && listenerState.value == "bekleniyor") {
    Text(localize("ang.bekleniyor"), style = TextStyles2.tiny.copy(color = styles.textSecondaryColor))
} else if (running) {
    Text(localize("ang.simdikiAdim"), style = TextStyles2.label.copy(color = styles.text))
    // Elapsed time is 120000 minus the time left; with the deadline 30000 ms away, testAdimi gets
    // 90000 and its result picks the instruction key.
    val adim = AnahtarGozlemi.testAdimi(120000L - (deadlineState.value - clock.longValue))
    Text(localize("ang.talimat$adim"), style = TextStyles2.tiny.copy(color = styles.textSecondaryColor))
} else {
    // When stopped, all six instructions, 0 through 5, are listed.
    for (adim in 0..5) {
        Text(localize("ang.talimat$adim"), style = TextStyles2.tiny.copy(color = styles.textMuted))
    }
}
if (running) {
    // Integer seconds plus one: 4500 ms left shows 5, and a passed deadline shows 1, never 0.
    val kalan = (deadlineState.value - clock.longValue).coerceAtLeast(0L) / 1000L + 1L
    Text(localize("ang.kalan", "sn" to kalan.toString()), style = TextStyles2.medium.copy(color = styles.textSecondaryColor))
}
showLabeledValueRow(localize("ang.anahtar"), when (proximityState.value) {
    AnahtarCozumu.Yakinlik.YAKIN -> localize("ang.yakin")
    AnahtarCozumu.Yakinlik.UZAK -> localize("ang.uzak")
    else -> localize("ang.bilinmiyor")
})
// The listener row is hidden while waiting, since the waiting note above already covers it.
if (listenerState.value != "bekleniyor") {
    val metin = when (listenerState.value) {
        "dinleniyor" -> localize("ang.dinleniyor")
        "kurulamadi" -> localize("ang.kurulamadi")
        else -> localize("ang.kapali")
    }
    showLabeledValueRow(localize("ang.dinleyici"), metin)
}
showLabeledValueRow(localize("ang.olay"), eventCountState.value.toString())
val kanallar = channelCountsState.value
// Channels absent from the map count as 0.
Text(localize("ang.kanalSayim",
    "anahtar" to (kanallar[384] ?: 0).toString(),
    "a" to (kanallar[1031] ?: 0).toString(),
    "b" to (kanallar[834] ?: 0).toString(),
), style = TextStyles2.tiny.copy(color = styles.textMuted))
// If every record is "sistem", neither this note nor any record row appears.
if (records.isEmpty()) {
    Text(localize("ang.bos"), style = TextStyles2.tiny.copy(color = styles.textMuted))
}
val zil = records.filter { it.kaynak != "sistem" }
for (kayit in zil.take(12)) {
    // Detail is cut to 90 characters and followed by the record time formatted with the supplied
    // dateFormat.
    showLabeledValueRow(kayit.kaynak, kayit.ayrinti.take(90) + " · " + dateFormat.format(Date(kayit.zamanMs)))
}
    }
}
