/*
 * Reports the outcome of each automation HTTP request as an event through
 * RecognitionUploader.postEvent. It also builds one ActionLogStore queue file and one
 * ItemExpiryProcessor worker on first use and shares them with every caller. getWorker creates
 * both under the object lock. flushIfDue reads a snapshot of the queue under the store's monitor
 * and launches worker.process on an IO scope only when some item is due.
 */
package app.automation

import android.content.Context
import app.climate.ui.ContextLambda
import app.pinlock.ActionMapper
import app.telemetry.RecognitionUploader
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * HTTP otomasyon isteklerinin sonucunu loga yazar ve bekleyen isteklerin kuyruğunu tutar.
 */
internal object HttpLogFacade {
    private var queue: ActionLogStore? = null
    private var worker: ItemExpiryProcessor? = null

    /**
     * SupervisorJob keeps one failed process() launch from cancelling the scope, so later flushes
     * can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Başarılı istekler "bilgi", başarısızlar "hata" seviyesinde loglanır; başarılı
     * olanlara 10 sn'lik engel süresi verilir.
     */
    fun logRequest(
        method: String,
        adres: String,
        response: Yanit,
        komutTuru: String,
        deneme: Int,
        sureMs: Long,
    ) {
        val hata = response.describeError()
        // A null describeError means success; this single flag picks both the level ("bilgi" or
        // "hata") and the pin of 10_000 or 0.
        val kalici = hata == null
        // Any exception raised while posting the event is swallowed, so logging never fails the
        // request path.
        runCatching {
            val kod = response.code
            // httpKod is sent only when positive, and hataKodu only when there is no usable code:
            // code 503 gives httpKod=503 and no hataKodu, while code -1 gives no httpKod and
            // hataKodu=response.error.
            RecognitionUploader.postEvent("otomasyon.http", "komut", if (kalici) "bilgi" else "hata", httpKod = kod?.takeIf { it > 0 }, hataKodu = response.error?.takeIf { kod == null || kod < 0 }, hash = komutTuru, zarfMesaj = "metod=$method ${RequestSender.describeAddress(adres)} deneme=$deneme " +
                        "sureMs=$sureMs gonderilemedi=${if (response.sendFailed) 1 else 0}", pin = if (kalici) 10_000L else 0L)
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two stores or workers over the
     * same queue file.
     */
    @Synchronized
    fun getWorker(context: Context): Pair<ActionLogStore, ItemExpiryProcessor> {
        val queue =
            queue ?: ActionLogStore(
                File(context.applicationContext.filesDir, "otomasyon/http-kuyruk.json"),
            ).also { queue = it }
        val worker =
            worker ?: ItemExpiryProcessor(
                queue,
                ActionMapper(19),
                { record: RunRecord, seconds: Long -> RequestSender.sendWithRetry(record, seconds) },
                ContextLambda(context.applicationContext, 1),
            ).also { worker = it }
        return Pair(queue, worker)
    }

    /**
     * Kuyrukta yeniden deneme vakti gelmiş ya da bir günden eski bir istek varsa
     * kuyruğu işlemeye başlar.
     */
    fun flushIfDue(context: Context, nowMs: Long) {
        val worker = getWorker(context).second
        val queue = worker.store
        // The list is copied while the store's monitor is held, so the check below runs on a
        // stable snapshot.
        val stillWaiting = synchronized(queue) { queue.load().toList() }
        val ready =
            stillWaiting.any { item ->
                item.endedAtMs <= nowMs || nowMs - item.startedAtMs >= 86_400_000L
            }
        if (ready) scope.launch { worker.process() }
    }
}
