/*
 * Renders a filterable list of metrics, each as a row with name, identifier, optional read time,
 * formatted value and status badge. renderMetricList builds the metric set, applies saved status
 * and category filters, and draws one renderMetricCard per visible metric. Every result lookup
 * goes through findMetricResult, which reads ids starting with "aday." from the latest AdayProbu
 * round and all other ids from the passed snapshot. The value text comes from an ordered chain of
 * cases in renderMetricCard.
 */
package app.byd.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.arac.byd.AdayOkumalari
import app.torvetro.arac.byd.AdayProbu
import app.torvetro.arac.byd.Dilink5Sozlesme
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.Kategori
import app.torvetro.arac.byd.Metrik
import app.torvetro.arac.byd.Metrikler
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import components.ContentPanel
import components.ListHeader
import components.SelectableChip
import components.StatusBadge
import display.bodyStyle
import display.captionStyle
import display.formatNumber
import display.formatPercent
import display.formatValue
import display.hintStyle
import app.input.localize
import language.Languages
import measurement.MeasurementSnapshot
import state.AppController
import app.consumption.ui.BydScreens.convertPower
import app.consumption.ui.BydScreens.convertSpeed
import app.consumption.ui.BydScreens.convertTemperature
import app.consumption.ui.BydScreens.formatConsumption
import app.consumption.ui.BydScreens.formatDistance
import app.consumption.ui.BydScreens.formatPressure
import app.consumption.ui.BydScreens.powerUnit
import app.consumption.ui.BydScreens.speedUnit
import app.consumption.ui.BydScreens.getTemperatureUnit
import units.withUnit
import java.text.DateFormat
import java.util.Date

/**
 * okunmaZamani is epoch milliseconds, as java.util.Date expects; when it is null, no time line is
 * drawn.
 */
@Composable
fun renderMetricCard(metrik: Metrik, sonucu: OlcumSonucu?, okunmaZamani: Long?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The name column takes weight 1 and the value text 0.6, so the name gets the larger share
        // of the width left after the badge.
        Column(modifier = Modifier.weight(1f)) {
            Text(metrik.ad, overflow = TextOverflow.Ellipsis, maxLines = 1, style = bodyStyle())
            Text(metrik.kimlik, overflow = TextOverflow.Ellipsis, maxLines = 1, style = captionStyle())
            if (okunmaZamani != null) {
                // Short date with medium time, in the locale of the current app language.
                val zaman = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, Languages.current.locale)
                    .format(Date(okunmaZamani))
                Text(zaman, style = captionStyle())
            }
        }
        // Raw, code and array units are not shown next to the value
        val birim = if (metrik.birim != "ham" && metrik.birim != "kod" && metrik.birim != "dizi") {
            metrik.birim
        } else {
            ""
        }
        // Order matters: "aday." ids are checked before the error status, so a candidate with an
        // API error still shows its raw value, and a "%" unit is formatted as a percentage before
        // any unit conversion.
        val metin = if (sonucu == null) {
            "\u2014"
        } else if (metrik.kimlik.startsWith("aday.")) {
            // Numbers print as they are; lists are space-joined and cut after 6 items, so 8 values
            // show the first 6 followed by "...".
            when (val ham = sonucu.ham) {
                is Number -> ham.toString()
                is List<*> -> ham.joinToString(" ", limit = 6)
                else -> "\u2014"
            }
        } else if (sonucu.durum == OlcumDurumu.API_HATASI) {
            // A numeric raw value is used as the error code in the localized "vr.hata" text; a
            // non-numeric raw value passes a null code to formatNumber.
            val kod = (sonucu.ham as? Number)?.toDouble()
            localize("vr.hata", "kod" to formatNumber(kod)).trim()
        } else if (sonucu.deger != null && metrik.birim == "%") {
            formatPercent(0, sonucu.deger)
        } else if (sonucu.deger != null) {
            val deger: Double = sonucu.deger
            // Known units are converted to the user's chosen units. kPa values are divided by 100
            // before formatting with 2 decimals, so 250 becomes 2.5. Any other unit yields null
            // and falls through to formatValue.
            val cevrilmis = when (metrik.birim) {
                "kWh/100 km" -> formatConsumption(deger)
                "kW" -> withUnit(formatNumber(convertPower(deger), 0), powerUnit())
                "km" -> formatDistance(0, deger)
                "\u00b0C" -> withUnit(formatNumber(convertTemperature(deger), 0), getTemperatureUnit())
                "kPa" -> formatPressure(2, deger / 100.0)
                "km/h" -> withUnit(formatNumber(convertSpeed(deger), 0), speedUnit())
                "km/s" -> withUnit(formatNumber(convertSpeed(deger), 0), speedUnit())
                "km/sa" -> withUnit(formatNumber(convertSpeed(deger), 0), speedUnit())
                else -> null
            }
            // Uses 1 decimal for "V" and for units starting with "kWh", and 0 for all others;
            // birim is empty for "ham", "kod" and "dizi".
            cevrilmis ?: formatValue(
                sonucu.deger,
                if (metrik.birim != "V" && !metrik.birim.startsWith("kWh")) 0 else 1,
                birim
            )
        } else if (sonucu.ham is List<*>) {
            (sonucu.ham as List<*>).joinToString(" ", limit = 6) { it.toString() }
        } else if (sonucu.ham != null) {
            sonucu.ham.toString()
        } else {
            "\u2014"
        }
        Text(
            metin,
            modifier = Modifier.weight(0.6f).padding(horizontal = 12.dp),
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = bodyStyle()
        )
        // A row with no result yet shows the localized waiting hint in place of a status badge.
        if (sonucu != null) {
            StatusBadge(sonucu.durum)
        } else {
            Text(localize("vr.bekleniyor"), style = hintStyle())
        }
    }
}

@Composable
fun renderMetricList(snapshot: MeasurementSnapshot?) {
    // collectAsState makes the list recompose whenever the probe round or the app state changes.
    val adayDurumu = AdayProbu.sonTur.collectAsState()
    val uygulamaDurumu = AppController.state.collectAsState()
    val dilink5Mi = Dilink5Yukleyici.dilink5Mi
    // In the dilink5Mi case, fields whose id starts with "dl5." are left out, as are fields whose
    // metrik() returns null. Otherwise all metrics are listed, plus candidate readings allowed by
    // the current permissions, minus those in AdayOkumalari.SADECE_TANI.
    val metrikler: List<Metrik> = if (dilink5Mi) {
        Dilink5Sozlesme.ALANLAR
            .filter { !it.kimlik.startsWith("dl5.") }
            .mapNotNull { it.metrik() }
    } else {
        Metrikler.TUMU + AdayOkumalari.izinli(uygulamaDurumu.value.permissions)
            .filter { it.kimlik !in AdayOkumalari.SADECE_TANI }
    }
    // rememberSaveable keeps both choices across recreation; the status filter starts at the first
    // StatusFilter entry, and a null category means every category.
    val durumFiltresi = rememberSaveable { mutableStateOf(StatusFilter.entries.first()) }
    val kategoriFiltresi = rememberSaveable { mutableStateOf<Kategori?>(null) }
    // A metric is shown only if it passes both filters; a metric with no result passes a null
    // status to matches.
    val gorunenler = metrikler.filter { metrik ->
        (kategoriFiltresi.value == null || metrik.kategori == kategoriFiltresi.value) &&
            durumFiltresi.value.matches(findMetricResult(snapshot, adayDurumu, metrik)?.durum)
    }
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        ListHeader()
        Text(localize("vr.adayBilgi"), style = hintStyle())
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            for (filtre in StatusFilter.entries) {
                // Counts run over all metrics and ignore the category filter, so chip numbers stay
                // the same when a category is picked.
                val sayi = metrikler.count { filtre.matches(findMetricResult(snapshot, adayDurumu, it)?.durum) }
                SelectableChip(localize("vr." + filtre.name) + " " + sayi, filtre == durumFiltresi.value, null) {
                    durumFiltresi.value = filtre
                }
            }
        }
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            SelectableChip(localize("vr.hepsi"), kategoriFiltresi.value == null, null) {
                kategoriFiltresi.value = null
            }
            // The "all" chip comes first, then one chip per Kategori entry.
            for (kategori in Kategori.entries) {
                SelectableChip(kategori.etiket, kategori == kategoriFiltresi.value, null) {
                    kategoriFiltresi.value = kategori
                }
            }
        }
        // Weight 1 lets the panel fill the remaining height. Read time is passed as null, so rows
        // in this list show no timestamp.
        ContentPanel(Modifier.fillMaxWidth().weight(1f), null) {
            for (metrik in gorunenler) {
                renderMetricCard(metrik, findMetricResult(snapshot, adayDurumu, metrik), null)
            }
        }
    }
}

// Candidate metrics are read from the latest probe round, all others from the given snapshot
fun findMetricResult(
    snapshot: MeasurementSnapshot?,
    map: State<MeasurementSnapshot?>,
    metrik: Metrik
): OlcumSonucu? {
    val kaynak = if (metrik.kimlik.startsWith("aday.")) map.value else snapshot
    // A null source or a missing id gives null, which the card shows as waiting.
    return kaynak?.resultFor(metrik.kimlik)
}
