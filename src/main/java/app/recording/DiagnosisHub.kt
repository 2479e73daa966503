package app.recording

import android.content.Context
import app.trip.CarSnapshot
import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

/**
 * Tanı ekranı için olay ve sonuç yayınlarını, plan akışını ve kamera parça
 * kapsamı deposunu tutar.
 */
object DiagnosisHub {

    /** Son olayın zamanı ve bayrağı. */
    val eventFlow = Channel<Pair<Long, Boolean>>(Channel.CONFLATED)

    /** Son sonucun zamanı ve bu sonucun motorun gerçekten çalıştığını
     *  gösterip göstermediği. */
    val resultFlow = Channel<Pair<Long, Boolean>>(Channel.CONFLATED)

    /**
     * Starts as null, and outside code only sees it through the read-only planStore.
     */
    val planState = MutableStateFlow<SessionPlan?>(null)
    val planStore = planState.asStateFlow()

    /** Deponun tek örneği; ilk istekte oluşturulur. */
    private var store: SessionLogStore? = null

    private var lastStampMs = 0L

    fun emitEvent(nowMs: Long, active: Boolean) {
        // On a conflated channel trySend never suspends and replaces any value not yet received,
        // so a slow reader only gets the latest event.
        eventFlow.trySend(Pair(nowMs, active))
    }

    fun emitResult(snapshot: CarSnapshot) {
        // "Motor gerçekten çalıştı" kanıtı: ÇALIŞIYOR ya da HAM durumunda
        // sonlu bir değeri olan en az bir sonuç.
        val engineRan = snapshot.results.values.any { result: OlcumSonucu ->
            result.durum in setOf(OlcumDurumu.CALISIYOR, OlcumDurumu.HAM) &&
                result.deger?.let { it.isFinite() } ?: false
        }
        // engineRan is false when results is empty or every value is null, NaN or infinite.
        resultFlow.trySend(Pair(snapshot.timeMs, engineRan))
    }

    private const val DEATH_DUMP_FILENAME = "tani/kamera-parca-kapsami.json"

    /**
     * Synchronized so two first calls cannot build two stores. applicationContext keeps the
     * singleton from holding an Activity.
     */
    @Synchronized
    fun oturumDeposu(c: Context): SessionLogStore =
        store ?: SessionLogStore(File(c.applicationContext.filesDir, DEATH_DUMP_FILENAME)).also { store = it }

    /** ReportCollector's name for [oturumDeposu]: the parts index shared by the coverage report. */
    fun getCache(c: Context): SessionLogStore = oturumDeposu(c)
}
