package app.automation

import android.content.Context
import java.util.UUID

/** Otomasyon HTTP isteğini gönderir; yeniden deneme ayarlıysa gönderilemeyen istek kuyruğa alınır. */
internal class SendEventCoroutine(
    private val request: HttpRequest,
    private val requestId: String,
    private val vehicle: EventContext,
    private val eventTimeMs: Long,
    private val context: Context,
) {
    fun send(): HttpExecution {
        val now = System.currentTimeMillis()
        val record = OtomasyonHttp.Kayit(
            id = UUID.randomUUID().toString(), method = request.method,
            url = RequestParser.replaceTemplates(request.url, vehicle, eventTimeMs),
            scopeCode = request.scope?.let { RequestParser.replaceTemplates(it, vehicle, eventTimeMs) },
            headers = request.headers.mapValues { (_, v) ->
                RequestParser.replaceTemplates(v, vehicle, eventTimeMs).filterNot(Char::isISOControl) },
            identifier = requestId, body = request.body, timeoutSeconds = request.timeoutSeconds, retries = request.retries,
            attempts = 0, dueAt = now, createdAt = now)

        if (request.retries <= 0) {
            val ncode = OtomasyonHttp.gonder(record, now / 1000)
            val durum: SendStatus
            var kod = ncode
            var deneme = 1
            if (OtomasyonHttp.classify(kod) == ResponseKind.YENIDEN) { Thread.sleep(2_000); deneme = 2
                kod = OtomasyonHttp.gonder(record, System.currentTimeMillis() / 1000) }
            durum = if (OtomasyonHttp.classify(kod) == ResponseKind.BASARI) SendStatus.TAMAM else SendStatus.BASARISIZ
            return HttpExecution(durum, kod, deneme, record.url)
        }

        val ktst = System.nanoTime()
        val ncode = OtomasyonHttp.gonder(record, now / 1000)
        val istekMs = (System.nanoTime() - ktst) / 1_000_000
        val sonuc = OtomasyonHttp.nextAction(record, ncode, now + istekMs)
        val durum = when (sonuc) {
            is RemovalAction.Remove -> SendStatus.TAMAM
            is RemovalAction.RemoveNotify -> SendStatus.BASARISIZ
            is RemovalAction.Retry -> {
                RetryQueue.enqueue(context, sonuc.record.copy(attempts = 1))
                SendStatus.KUYRUKTA
            }
        }
        return HttpExecution(durum, ncode, 1, record.url)
    }
}
