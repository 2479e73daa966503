/*
 * A one-shot job whose run method waits, then hands the rule to AppRepository either to start or
 * to record as skipped. On every exit it removes the rule's code from AppRepository.launchAyri.
 */
package app.automation

import android.content.Context
import app.torvetro.arac.byd.KabinSicakligi
import kotlinx.coroutines.delay

/**
 * Kabin sıcaklığı verisi gelene kadar en çok 20 sn bekler, sonra kuralın koşullarını
 * sınar: koşullar tutuyorsa kuralı "tetik" nedeniyle başlatır; tutmuyorsa ya da kural
 * başlatılamazsa nedenini kaydeder.
 */
internal class TriggerWaitJob(
    private val request: AutomationRule,
    private val context: Context,
    private val extras: String,
) {
    suspend fun run() {
        val kimlik = request.code
        try {
            // The deadline is fixed once, and polling runs every 500 ms, so there are at most
            // about 40 checks; the loop ends early once KabinSicakligi.taze() is non-null.
            val son = System.currentTimeMillis() + 20_000L
            while (System.currentTimeMillis() < son && KabinSicakligi.taze() == null) {
                delay(500)
            }
            // The time is read again after the wait, so the sample and the check use the current
            // moment.
            val simdi = System.currentTimeMillis()
            val taslak = AppRepository.buildSample(request, simdi, emptyMap())
            if (taslak.isRuleSatisfied(request, simdi)) {
                if (!AppRepository.tryStart(context, request, "tetik", extras)) {
                    // When busyReason returns null, the skip is recorded as "mesgul", together
                    // with the conflicting entry from cakisan.
                    AppRepository.atlamaKaydet(
                        context, request, extras,
                        AppRepository.busyReason(request) ?: "mesgul",
                        AppRepository.cakisan(request),
                    )
                }
            } else {
                AppRepository.atlamaKaydet(
                    context, request, extras,
                    taslak.explainFailure(request, simdi) ?: "kosul",
                    null,
                )
            }
        } finally {
            // Placed in finally so the entry is removed even if run throws or the coroutine is
            // cancelled during delay.
            AppRepository.launchAyri.remove(kimlik)
        }
    }
}
