package app.automation2

import app.automation.AutomationSample
import app.automation.KuralDegerlendirici
import automation.OtomasyonKurali
import app.automation.SignalCache
import automation.TriggerRecord
import app.automation.TriggerSummary
import app.automation.Value
import evaluation.evaluate
import i18n.L
import app.i18n.AppLanguages
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Son 7 gün için kuralı kayıtlı sinyaller üzerinde simüle eder ve özet metnini döndürür. */
internal class TrialSummaryJob(
    private val scope: CoroutineScope,
    private val settings: OtomasyonKurali,
) {
    suspend fun summarize(): String {
        val t1 = System.currentTimeMillis()
        // 7 gün geriye
        val t0 = t1 - 604800000L
        // Simülasyon için 15 sn süre bütçesi
        val yemekBitisiNano = System.nanoTime() + 15000000000L
        val tumSinyaller = SignalCache.instance.getSignalsSince(t0)

        // Saat ve konum tetikleyicileri ile konum koşulu simülasyonda desteklenmez; kullanıcı bilgilendirilir.
        val desteklenmez = settings.triggers.filter {
            it in setOf("saat", "konumaGir", "konumdanCik")
        } + (if (settings.locationCondition) listOf("konumKosulu") else emptyList())
        // A disabled rule can still be trialled, and a repeatSeconds of 0 or less is raised to 1.
        val ayar = settings.copy(enabled = true, repeatSeconds = settings.repeatSeconds.coerceAtLeast(1))
        val gecmis = tumSinyaller
            .filter { it.timestampMs in t0..t1 }
            .sortedBy { it.timestampMs }
        if (!ayar.isValid()) {
            return finish(
                TriggerSummary(
                    triggers = emptyList(),
                    sampleCount = gecmis.size,
                    unsupported = desteklenmez,
                    coveredMs = if (gecmis.isEmpty()) 0L
                    else gecmis.last().timestampMs - gecmis.first().timestampMs,
                    partial = false,
                    totalSamples = gecmis.size,
                ),
                t1,
            )
        }

        val sticky = HashMap<String, Value>()
        val simdi = AutomationSample(sticky, null, emptySet())
        val trigger = KuralDegerlendirici(21600000L)

        // Pencere öncesindeki son değerlerle başlangıç durumu kurulur.
        for (s in tumSinyaller.filter { it.timestampMs < t0 }.sortedBy { it.timestampMs }) {
            sticky[s.code] = Value(value = s.value, timestampMs = s.timestampMs, windowMs = 21600000L)
        }
        // "sure:" eşikleri saniyeden milisaniyeye çevrilir.
        val sureEsikleri = ayar.thresholds.filterKeys { it.startsWith("sure:") }.values
            .map { (1000 * it.toDouble()).toLong() }
            .distinct()
            .sorted()

        val atesler = ArrayList<TriggerRecord>()
        var i = 0
        var sonZaman = t0
        var yemekKontrolu = 256
        while (i < gecmis.size) {
            // Her 256 örnekte iptal ve süre bütçesi kontrol edilir; aşılırsa kısmi sonuç döner.
            if (i >= yemekKontrolu) {
                yemekKontrolu = i + 256
                // The first check happens when i is at least 256, so gecmis[i - 1] below always
                // exists.
                if (!scope.isActive || System.nanoTime() >= yemekBitisiNano) {
                    return finish(
                        TriggerSummary(
                            triggers = atesler,
                            sampleCount = i,
                            unsupported = desteklenmez,
                            coveredMs = gecmis[i - 1].timestampMs - gecmis.first().timestampMs,
                            partial = true,
                            totalSamples = gecmis.size,
                        ),
                        t1,
                    )
                }
            }
            val t = gecmis[i].timestampMs
            // Each duration threshold is evaluated at the moment it would elapse after the
            // previous sample, so "held for" conditions fire even when no new sample arrives. For
            // example, with sonZaman = 1000, a 300 s threshold and t = 600000, the rule is
            // evaluated at 301000.
            sureEsikleri.filter { k -> sonZaman + k in (sonZaman + 1)..<t }.forEach { k ->
                trigger.evaluate(ayar, simdi, atesler, sonZaman + k)
            }
            // The rule is evaluated one second before the new values are applied and again at t
            // afterwards, so each change point is seen both before and after.
            trigger.evaluate(ayar, simdi, atesler, t - 1000)
            // All samples that share a timestamp are applied together before the evaluation at t,
            // so simultaneous signals count as a single change.
            while (i < gecmis.size && gecmis[i].timestampMs == t) {
                val s = gecmis[i]
                sticky[s.code] = Value(value = s.value, timestampMs = s.timestampMs, windowMs = 21600000L)
                i++
            }
            trigger.evaluate(ayar, simdi, atesler, t)
            sonZaman = t
        }
        // Duration thresholds that run out after the last sample are still evaluated, but only
        // those that end by t1.
        sureEsikleri.filter { sonZaman + it <= t1 }.forEach { trigger.evaluate(ayar, simdi, atesler, sonZaman + it) }

        return finish(
            TriggerSummary(
                triggers = atesler,
                sampleCount = gecmis.size,
                unsupported = desteklenmez,
                coveredMs = if (gecmis.isEmpty()) 0L else gecmis.last().timestampMs - gecmis.first().timestampMs,
                partial = false,
                totalSamples = gecmis.size,
            ),
            t1,
        )
    }

    /** Simülasyon sonucundan kullanıcıya gösterilecek özet metnini oluşturur. */
    private fun finish(
        sonuc: TriggerSummary,
        t1: Long,
    ): String {
        val eskiSample = synchronized(SignalCache.instance) {
            SignalCache.buffer.firstOrNull()?.timestampMs
        }
        if (eskiSample == null || sonuc.sampleCount == 0) {
            return L("v9.oto.prova.yok")
        }
        // En eski kayıttan bu yana geçen gün sayısı, 1..7 aralığında
        val buGun = ((t1 - eskiSample) / 86400000L).toInt().coerceIn(1, 7)
        val ozet = ArrayList<String>()
        if (sonuc.unsupported.isNotEmpty()) {
            ozet += L("v9.oto.prova.desteklenmez")
        }
        ozet += if (sonuc.countTriggered() == 0) {
            L("v9.oto.prova.hic", "gun" to buGun)
        } else {
            L("v9.oto.prova.sonuc", "gun" to buGun, "n" to sonuc.countTriggered())
        }
        if (sonuc.countNotTriggered() > 0) {
            ozet += L("v9.oto.prova.engel", "m" to sonuc.countNotTriggered())
        }
        if (sonuc.partial) {
            // For example, 512 of 2000 samples gives 25. The floor of 1 prevents division by zero.
            val yuzde = sonuc.sampleCount * 100 / sonuc.totalSamples.coerceAtLeast(1)
            ozet += L("v9.oto.prova.yarim", "p" to yuzde)
        }
        val bicim = SimpleDateFormat("d MMM HH:mm", Locale.getDefault())
        // The last five triggers are shown, newest first.
        sonuc.triggers.takeLast(5).asReversed().forEach { a ->
            val anlik = bicim.format(Date(a.timestampMs))
            ozet += "• $anlik — ${describeReason(
                a.reason, settings.thresholds, AppLanguages.current.code, ::L
            )}${if (a.conditionMet) "" else " · " + L("v9.oto.prova.engelNot")}"
        }
        ozet += L("v9.oto.prova.not")
        return ozet.joinToString("\n")
    }
}
