/*
 * Builds the vehicle status timeline from three sources: the event store, the charge store and a
 * command log that is re-read every two seconds. Events and charge sessions fill a 24-hour profile
 * of 96 slots, events alone give a night summary, and events plus command results form a feed
 * sorted newest first. The profile, the night summary and the date are remembered against a minute
 * tick and their input data, so they recompute once a minute or when that data changes. The feed
 * is narrowed by a saveable filter, and everything is passed to SummaryContent inside an
 * AdaptivePanel.
 */
package app.panel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.torvetro.ui.LocalAppColors as LocalColors
import app.format.datePattern
import app.i18n.AppLanguages
import app.layout.AdaptivePanel
import app.recording.etiket
import app.text.TextCatalog
import app.trip.ChargeStore
import app.trip.EventStore
import app.trip.UnitSelectionHolder
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.delay

// Komut satırında özetlenen bilinen kaynak ve sonuç değerleri.
val KOMUT_KAYNAKLARI = setOf("telefon", "deneme")
/**
 * A source or result outside these sets is left out of the detail line rather than shown raw.
 */
val KOMUT_SONUCLARI = setOf("basarili", "reddedildi", "dogrulanamadi", "basarisiz")

/* --------------------- Jenerik durum zaman çizelgesi --------------------- */

/**
 * Durum zaman çizelgesi: son 24 saatin profili, gece özeti ve
 * olay/komut akışı.
 */
@Composable
internal fun StatusTimeline(nowMs: Long, modifier: Modifier) {
    val tokens = LocalColors.current
    val context = LocalContext.current

    val events by EventStore.events.collectAsState()
    val charges by ChargeStore.flow.collectAsState()

    // Komut sonuçları
    val commands = remember { mutableStateOf(emptyList<ActiveTask>()) }
    // rememberSaveable keeps the chosen filter across configuration changes. The default, HEPSI,
    // disables filtering.
    val filter = rememberSaveable { mutableStateOf(RequestState.HEPSI) }
    // Keyed on Unit, this loop starts once, runs while the composable stays in composition, and is
    // cancelled when it leaves; each pass reads at most 50 entries.
    LaunchedEffect(Unit) {
        while (true) {
            commands.value = CommandLog.list(context, 50)
            delay(2000)
        }
    }

    // Hesaplar dakikalık tikte ve veriler değiştiğinde yeniden koşar.
    val tick = nowMs / 60000L
    // Remembered once, so a change of the device time zone while the panel is shown is not picked
    // up.
    val zone = remember { ZoneId.systemDefault() }
    // Son 24 saat, 15 dakikalık 96 dilime bölünür.
    val dayMs = 24 * 3600_000L
    val slotMs = 900_000L

    val todayCard = remember(tick, events, charges) {
        val scores = events.mapNotNull { e ->
            val page = when (e.type) {
                "nobetKisi" -> if (e.value in 1..4) ClipPage.ALGILAMA else null
                "kapi1","kapi2","kapi3","kapi4","bagaj","kaput","kilit" -> ClipPage.KAPI
                "sarjDurumu","sarjSoketi" -> ClipPage.SARJ
                else -> null
            }
            // Types with no page are dropped, and nobetKisi counts only for values 1 to 4.
            page?.let { ProfilerState(e.timeMs, it) }
        }
        fun chargeRanges() = charges.map { it.start..it.end }

        val windowStart = nowMs - dayMs // son 24 saat
        val slots = arrayOfNulls<ClipPage>(96)
        for (p in scores) {
            if (p.timeMs < windowStart || p.timeMs > nowMs) continue
            // Example: an event 6 h 10 min after windowStart gives 22,200,000 / 900,000 = 24.67,
            // which truncates to slot 24. An event exactly at nowMs would give 96, so it is
            // clamped to 95.
            val i = (((p.timeMs - windowStart) / slotMs).toInt()).coerceAtMost(95)
            val cur = slots[i]
            // Aynı dilimde sırası en küçük olan sayfa kalır
            if (cur == null || p.page.ordinal < cur.ordinal) slots[i] = p.page
        }
        for (r in chargeRanges()) {
            // Each charge range is clipped to the window. A range lying wholly outside the window
            // ends up with e < s and is skipped.
            val s = maxOf(r.start, windowStart); val e = minOf(r.endInclusive, nowMs)
            if (e < s) continue
            val i0 = (((s - windowStart) / slotMs).toInt()).coerceAtMost(95)
            // Example: a session from 30 min before the window until 20 min into it clips to 0
            // through 1,200,000 ms, which covers slots 0 to 1.
            val i1 = (((e - windowStart) / slotMs).toInt()).coerceAtMost(95)
            for (i in i0..i1) {
                val cur = slots[i]
                // Charging overrides empty slots and slots whose page ordinal is above 2. Pages
                // with ordinal 0 to 2 keep their slot.
                if (cur == null || cur.ordinal > 2) slots[i] = ClipPage.SARJ
            }
        }
        // A null entry marks a slot with no recorded activity.
        slots.toList()
    }
    // Charges are not a key here because the summary reads only events.
    val night = remember(tick, events) {
        val list = events.map { Triple(it.timeMs, it.type, it.value) }
        // Gece penceresi: 22:00 → 07:00. Saat ≥22 ise bu gecenin akşamından
        // şimdiye, <07 ise dünün akşamından şimdiye, ≥07 ise dünkü tamamlanmış
        // gece gösterilir.
        val today = Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate()
        val hour = Instant.ofEpochMilli(nowMs).atZone(zone).hour
        // Example: at 23:15 the window is today 22:00 to now and still open. At 09:00 it is
        // yesterday 22:00 to today 07:00 and closed.
        val triple = when {
            hour >= 22 -> Triple(EventCodec.millisAt(zone, today, 22), nowMs, true)        // bu gecenin akşamı
            hour < 7 -> Triple(EventCodec.millisAt(zone, today.minusDays(1), 22), nowMs, true)        // dünün akşamı → bu sabah
            else -> Triple(EventCodec.millisAt(zone, today.minusDays(1), 22), EventCodec.millisAt(zone, today, 7), false)  // dünkü tamamlanmış gece
        }
        val start = triple.first; val end = triple.second; val acik = triple.third
        // Both window ends are inclusive.
        val ge = list.filter { it.first in start..end }
        NightSummary(
            start = start, end = end, geceAcik = acik,
            nobetSayisi = ge.count { it.second == "nobetKisi" && it.third in 1..4 },
            engelleme = ge.count { it.second in EventCodec.PASIVE_LOCK_TYPES && it.third == 1 }
        )
    }

    // Etkinlik akışı: son 200 olay ve komut sonuçları, zamana göre sıralı.
    var filtrelenen = remember(events, commands.value, AppLanguages.current) {
        val ge = events.take(200).mapNotNull { e ->
            val t = e.etiket() ?: return@mapNotNull null
            val icon: ImageVector = when (e.type) {
                "nobetKisi"                                      -> AppIcons.Security
                "canliIzleme"                                    -> AppIcons.LiveView
                "bagaj"                                          -> AppIcons.engine
                "kapi1", "kapi2", "kapi3", "kapi4",
                "kaput"                                          -> AppIcons.Door
                "kilit" -> if (e.value == 2) AppIcons.SecureScreen else AppIcons.Unlock
                "sarjDurumu", "sarjSoketi"                       -> AppIcons.BatteryCharging
                "vites"                                          -> AppIcons.Close
                else                                             -> AppIcons.Info
            }
            val f = when (e.type) {
                "sarjDurumu", "sarjSoketi"                       -> RequestState.SARJ
                "nobetKisi", "canliIzleme"                      -> RequestState.GUVENLIK
                "bagaj", "kapi1", "kapi2", "kapi3", "kapi4",
                "kaput", "kilit"                                -> RequestState.KAPI
                "kilitDenemesi"                                  -> RequestState.GUVENLIK
                else                                             -> RequestState.HEPSI
            }
            ListEvent(e.timeMs, t.first, icon, t.second, f, null)
        }
        val komutlar = commands.value.map { task ->
            val icon: ImageVector = when (task.command) {
                "CAM"              -> AppIcons.ScrollUp
                "BAGAJ"            -> AppIcons.engine
                "KILIT"            -> AppIcons.SecureScreen
                "KLIMA"            -> AppIcons.Thermostat
                else               -> AppIcons.Security
            }
            // Kaynak ve sonuç, bilinen değerlerse tek satırda birleşir
            val detay = listOfNotNull(
                task.source
                    ?.takeIf { it in KOMUT_KAYNAKLARI }
                    ?.let { TextCatalog.et("ge.kaynak.$it") },
                task.result?.takeIf { it in KOMUT_SONUCLARI }?.let { TextCatalog.et("ge.sonuc.$it") },
            ).joinToString(" · ").ifEmpty { null }
            // The fourth argument is true only for the results basarisiz and dogrulanamadi.
            ListEvent(task.timeMs, TextCatalog.et("ge.komut." + task.command),
                icon, task.result == "basarisiz" || task.result == "dogrulanamadi",
                RequestState.KOMUT, detay)
        }
        (ge + komutlar).sortedByDescending { it.time }
    }
    // The filter runs outside remember, so it repeats on every recomposition. Entries whose
    // category is HEPSI appear only when no filter is chosen.
    if (filter.value != RequestState.HEPSI) {
        filtrelenen = filtrelenen.filter { it.category == filter.value }
    }
    val date = remember(tick) { Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate() }
    // The formatter is rebuilt only when the saat setting or the app language changes.
    val dateFmt = remember(UnitSelectionHolder.get().saat, AppLanguages.current) {
        SimpleDateFormat(datePattern("d MMM", 4, " ", false), AppLanguages.current.locale) }

    // Kenar boşlukları ve aralık 1.5 oranında küçültülür
    val yatayBosluk = 28.dp / 1.5f
    val dikeyBosluk = 26.dp / 1.5f
    AdaptivePanel(modifier,
        contentPadding = PaddingValues(yatayBosluk, dikeyBosluk, yatayBosluk, dikeyBosluk),
        spacing = 18.dp / 1.5f) {
        SummaryContent(filter, filtrelenen, tokens, zone, date, dateFmt, night, todayCard, nowMs)
    }
}
