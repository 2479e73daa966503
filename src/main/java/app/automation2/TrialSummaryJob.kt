/*
 * Replays the past seven days of cached signals through a rule's evaluator and turns the firings
 * into a localized multi-line summary. summarize builds the sample window and seeds a shared
 * sticky value map from older signals. It then walks the samples in time order, calling the
 * evaluate extension at extra instants taken from duration thresholds and around each timestamp.
 * Firings collect in one list passed to every evaluate call, and all three exits of summarize,
 * including the invalid-rule and out-of-time cases, go through finish to build the text.
 */
package app.automation2

import app.automation.AutomationSample
import app.automation.KuralDegerlendirici
import app.automation.AutomationRule
import app.automation.SignalCache
import app.automation.Trigger2
import app.automation.TriggerSummary
import app.automation.Value
import app.input.localize
import app.i18n.AppLanguages
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Son 7 gün için kuralı kayıtlı sinyaller üzerinde simüle eder ve özet metnini döndürür. */
internal class TrialSummaryJob(
    private val scope: CoroutineScope,
    private val settings: AutomationRule,
) {
    suspend fun summarize(): String {
        val t1 = System.currentTimeMillis()
        // 7 gün geriye
        val t0 = t1 - 604800000L
        // Simülasyon için 15 sn süre bütçesi
        val yemekBitisiNano = System.nanoTime() + 15000000000L
        // Loading from 0 fetches the whole cache, because signals older than the window are needed
        // to seed the starting state.
        val tumSinyaller = SignalCache.getSignalsSince(0L)

        // Saat ve konum tetikleyicileri ile konum koşulu simülasyonda desteklenmez; kullanıcı bilgilendirilir.
        val desteklenmez = settings.triggers.filter {
            it in setOf("saat", "konumaGir", "konumdanCik")
        } + (if (settings.locationCondition) listOf("konumKosulu") else emptyList())
        // Forcing enabled and a repeat of at least one second lets a disabled rule still be
        // simulated; the unmodified settings are still used for reason formatting in finish.
        val ayar = settings.copy(enabled = true, repeatSeconds = settings.repeatSeconds.coerceAtLeast(1))
        val gecmis = tumSinyaller
            .filter { it.timestampMs in t0..t1 }
            .sortedBy { it.timestampMs }
        // An invalid rule skips simulation but still reports the window's sample count and span.
        if (!ayar.isValid()) {
            return finish(
                TriggerSummary(
                    tetiklenmeler = emptyList(),
                    ornekSayisi = gecmis.size,
                    desteklenmeyen = ArrayList(desteklenmez),
                    kapsananMs = if (gecmis.isEmpty()) 0L
                    else gecmis.last().timestampMs - gecmis.first().timestampMs,
                    yarim = false,
                    toplamOrnek = gecmis.size,
                ),
                t1,
            )
        }

        // sticky holds the latest value per signal code, is handed to simdi once and is then
        // updated in place throughout the loop.
        val sticky = HashMap<String, Value>()
        val simdi = AutomationSample(sticky, null, emptyMap())
        val trigger = KuralDegerlendirici(21600000L)

        // Pencere öncesindeki son değerlerle başlangıç durumu kurulur.
        for (s in tumSinyaller.filter { it.timestampMs < t0 }.sortedBy { it.timestampMs }) {
            // Sorting ascending means a later signal overwrites an earlier one, so each code
            // starts with its last value before the window.
            sticky[s.code] = Value(s.value, s.timestampMs, 21600000L)
        }
        // "sure:" eşikleri saniyeden milisaniyeye çevrilir.
        val sureEsikleri = ayar.thresholds.filterKeys { it.startsWith("sure:") }.values
            .map { (1000 * it.toDouble()).toLong() }
            .distinct()
            .sorted()

        val atesler = ArrayList<Trigger2>()
        var i = 0
        var sonZaman = t0
        // The first check happens at i = 256, so gecmis[i - 1] in the partial result is in range;
        // since i can jump several steps when samples share a timestamp, the test uses >= and the
        // next check is set from the current i.
        var yemekKontrolu = 256
        while (i < gecmis.size) {
            // Her 256 örnekte iptal ve süre bütçesi kontrol edilir; aşılırsa kısmi sonuç döner.
            if (i >= yemekKontrolu) {
                yemekKontrolu = i + 256
                if (!scope.isActive || System.nanoTime() >= yemekBitisiNano) {
                    return finish(
                        TriggerSummary(
                            tetiklenmeler = atesler,
                            ornekSayisi = i,
                            desteklenmeyen = ArrayList(desteklenmez),
                            kapsananMs = gecmis[i - 1].timestampMs - gecmis.first().timestampMs,
                            yarim = true,
                            toplamOrnek = gecmis.size,
                        ),
                        t1,
                    )
                }
            }
            val t = gecmis[i].timestampMs
            // Each duration threshold k that lands strictly between the previous timestamp and
            // this one is evaluated at sonZaman + k, so a held state can fire before the next
            // sample; e.g. sonZaman = 10000, t = 100000, k = 60000 evaluates at 70000, while k =
            // 90000 (reaching 100000) is excluded.
            sureEsikleri.filter { k -> sonZaman + k in (sonZaman + 1)..<t }.forEach { k ->
                trigger.evaluate(ayar, simdi, atesler, sonZaman + k)
            }
            // Evaluating one second before t, before the new samples are applied, gives the old
            // state a last check just ahead of the change.
            trigger.evaluate(ayar, simdi, atesler, t - 1000)
            // All samples sharing timestamp t are applied together, so the rule never sees a
            // half-updated state at t.
            while (i < gecmis.size && gecmis[i].timestampMs == t) {
                val s = gecmis[i]
                sticky[s.code] = Value(s.value, s.timestampMs, 21600000L)
                i++
            }
            trigger.evaluate(ayar, simdi, atesler, t)
            sonZaman = t
        }
        // Trailing duration thresholds after the last sample are checked up to now; with no
        // samples sonZaman stays t0, so they count from the window start.
        sureEsikleri.filter { sonZaman + it <= t1 }.forEach { trigger.evaluate(ayar, simdi, atesler, sonZaman + it) }

        return finish(
            TriggerSummary(
                tetiklenmeler = atesler,
                ornekSayisi = gecmis.size,
                desteklenmeyen = ArrayList(desteklenmez),
                kapsananMs = if (gecmis.isEmpty()) 0L else gecmis.last().timestampMs - gecmis.first().timestampMs,
                yarim = false,
                toplamOrnek = gecmis.size,
            ),
            t1,
        )
    }

    /** Simülasyon sonucundan kullanıcıya gösterilecek özet metnini oluşturur. */
    private fun finish(
        sonuc: TriggerSummary,
        t1: Long,
    ): String {
        // The oldest entry of the whole history, not of the window, sets the reported day count.
        val eskiSample = synchronized(SignalCache) {
            SignalCache.signalHistory.firstOrNull()?.timestampMs
        }
        if (eskiSample == null || sonuc.ornekSayisi == 0) {
            return localize("v9.oto.prova.yok")
        }
        // En eski kayıttan bu yana geçen gün sayısı, 1..7 aralığında
        val buGun = ((t1 - eskiSample) / 86400000L).toInt().coerceIn(1, 7)
        val ozet = ArrayList<String>()
        if (sonuc.desteklenmeyen.isNotEmpty()) {
            ozet += localize("v9.oto.prova.desteklenmez")
        }
        ozet += if (sonuc.tetiklenenSayisi == 0) {
            localize("v9.oto.prova.hic", "gun" to buGun)
        } else {
            localize("v9.oto.prova.sonuc", "gun" to buGun, "n" to sonuc.tetiklenenSayisi)
        }
        if (sonuc.tetiklenmeyenSayisi > 0) {
            ozet += localize("v9.oto.prova.engel", "m" to sonuc.tetiklenmeyenSayisi)
        }
        if (sonuc.yarim) {
            // Integer percent of samples processed, e.g. 512 of 2000 gives 25; the floor of 1
            // keeps the divisor nonzero.
            val yuzde = sonuc.ornekSayisi * 100 / sonuc.toplamOrnek.coerceAtLeast(1)
            ozet += localize("v9.oto.prova.yarim", "p" to yuzde)
        }
        val bicim = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
        // At most the five latest firings are listed, newest first, each with an extra note when
        // conditionMet is false.
        sonuc.tetiklenmeler.takeLast(5).asReversed().forEach { a ->
            val anlik = bicim.format(Date(a.timestampMs))
            ozet += "• $anlik — ${MessageFormatter.formatReason(
                a.reason, settings.thresholds, AppLanguages.current.code, { localize(it) }
            )}${if (a.conditionMet) "" else " · " + localize("v9.oto.prova.engelNot")}"
        }
        ozet += localize("v9.oto.prova.not")
        return ozet.joinToString("\n")
    }
}

/** Evaluates the rule at [now] as the trigger loop would and records a firing, or a firing held back by its conditions. */
internal fun KuralDegerlendirici.evaluate(rule: AutomationRule, sample: AutomationSample, out: ArrayList<Trigger2>, now: Long) {
    // Calendar uses the default time zone, so minute of day and weekday follow local time.
    val calendar = java.util.Calendar.getInstance().apply { timeInMillis = now }
    val minuteOfDay = calendar.get(java.util.Calendar.HOUR_OF_DAY) * 60 + calendar.get(java.util.Calendar.MINUTE)
    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7; adding 5 mod 7 maps Monday to 0 and Sunday
    // to 6.
    val dayOfWeek = (calendar.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7
    val fired = evaluate(rule, sample, now, minuteOfDay, dayOfWeek, now / 60_000L, { null }, { _, _ -> })
    // Besides real firings, a result whose lastReason is "kosul" is recorded with fired false as
    // its last argument; the event falls back to an empty string when getFiredEvent returns null.
    if (fired || lastReason == "kosul") out += Trigger2(now, getFiredEvent(rule.code) ?: "", fired)
}
