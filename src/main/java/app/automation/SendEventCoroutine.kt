/*
 * Sends one templated automation HTTP request and reports the outcome as an HttpExecution.
 * Placeholders in the URL, body and headers are filled with recent vehicle values at eventTimeMs.
 * Without retries it makes up to two direct attempts; otherwise it makes one attempt and lets
 * RequestSender.nextAction decide between done, failed and queued.
 */
package app.automation

import android.content.Context
import java.util.UUID

/** Otomasyon HTTP isteğini gönderir; yeniden deneme ayarlıysa gönderilemeyen istek kuyruğa alınır. */
internal class SendEventCoroutine(
    private val request: HttpRequest,
    private val requestId: String,
    private val vehicle: AutomationSample,
    private val eventTimeMs: Long,
    private val context: Context,
) {
    fun send(): HttpExecution {
        val now = System.currentTimeMillis()
        // Control characters are stripped from the filled header values only, and the record
        // starts at attempt 0.
        val record = RunRecord(
            UUID.randomUUID().toString(), requestId, request.method,
            RequestParser.fillTemplate(request.url) { vehicle.getRecentValue(eventTimeMs, it as String) },
            request.body?.let { govde -> RequestParser.fillTemplate(govde) { vehicle.getRecentValue(eventTimeMs, it as String) } },
            request.headers.mapValues { (_, v) ->
                RequestParser.fillTemplate(v) { vehicle.getRecentValue(eventTimeMs, it as String) }.filterNot(Char::isISOControl) },
            request.clientRequestId, request.timeoutSeconds, request.retryCount,
            0, now, now)

        if (request.retryCount <= 0) {
            val ncode = RequestSender.sendWithRetry(record, now / 1000)
            val durum: SendStatus
            var kod = ncode
            var deneme = 1
            // A retryable code costs one 2-second blocking sleep and a single resend, so deneme
            // ends at 1 or 2.
            if (RequestSender.classify(kod) == Component.YENIDEN) { Thread.sleep(2_000); deneme = 2
                kod = RequestSender.sendWithRetry(record, System.currentTimeMillis() / 1000) }
            durum = if (RequestSender.classify(kod) == Component.BASARI) SendStatus.TAMAM else SendStatus.BASARISIZ
            return HttpExecution(durum, kod, deneme, record.address)
        }

        val ktst = System.nanoTime()
        val ncode = RequestSender.sendWithRetry(record, now / 1000)
        val istekMs = (System.nanoTime() - ktst) / 1_000_000
        // nextAction receives the send end time; for example, now 50_000 plus 1_200 ms of request
        // time gives 51_200.
        val sonuc = RequestSender.nextAction(record, ncode, now + istekMs)
        val durum = when (sonuc) {
            RemovalAction.remove -> SendStatus.TAMAM
            RemovalAction.removeNotify -> SendStatus.BASARISIZ
            is RetryRecord -> {
                // The record is queued as attempt 1 because one send already happened.
                RetryQueue.enqueue(context, sonuc.record.copy(attempt = 1))
                SendStatus.KUYRUKTA
            }
            else -> SendStatus.BASARISIZ
        }
        return HttpExecution(durum, ncode, 1, record.address)
    }
}
