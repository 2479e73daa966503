package app.torvetro.arac.gosterge

import android.content.Context
import app.telemetry.RecognitionUploader
import app.torvetro.arac.gosterge.AdasSupport.AdasController
import app.transfer.UsageLog
import java.io.File
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The state and the steps of hiding the ADAS box on the cluster (AdasHideStep, ReHideTask,
 * AddressComparator and the runnables that start them). Every step runs under one lock on the
 * "TorvetroAdasKutu" thread (DaemonThreadFactory kind 0). A hide first writes an undo record
 * ("1:<pid>:<nonce>", UsageLog.readFrom) to [recordFile]; a restore sends the packets back and
 * removes it.
 */
object AdasBoxController {

    /** The undo record of the last hide; it outlives the process, like ProjectionLockUtil's files. */
    @JvmField
    val recordFile: File = File("/data/local/tmp/torvetro-adas-kutu.geri")

    /** True while hiding is wanted ([hideAdas] at the last [applyHideState]). */
    @JvmField
    @Volatile
    var active: Boolean = false

    /** Raised by every [applyHideState]; a step started for an older generation does nothing. */
    @JvmField
    @Volatile
    var generation: Long = 0L

    /** Whether the last hide ran with the dial patch present (only the ACC view hidden). */
    @JvmField
    @Volatile
    var started: Boolean = false

    /** The user's choice to hide the ADAS box. */
    @JvmField
    @Volatile
    var hideAdas: Boolean = false

    /** The application context of the last [applyHideState], for the dial strip task's re-apply. */
    @JvmField
    @Volatile
    var context: Context? = null

    private val stepLock = Any()

    private val worker: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor(DaemonThreadFactory(0))

    /** Time the cluster is given to settle after a mode cycle before the hide is sent again. */
    private const val REHIDE_DELAY_MS = 3_000L

    /** Runs [step] so that no two hide/restore steps overlap. */
    @JvmStatic
    @Throws(Exception::class)
    fun runLocked(step: SetupStep) {
        synchronized(stepLock) {
            step.execute()
        }
    }

    /** Publishes [text] as the ADAS box status (the settings line) and logs it. */
    @JvmStatic
    fun setStatus(text: String) {
        GaugeAssistController.adasStatus.value = "ADAS kutusu: $text"
        System.err.println("ADAS-KUTU $text")
        RecognitionUploader.postEvent("gosterge.adasKutu", "uygulama", "bilgi", zarfMesaj = text)
    }

    /** Whether a process with [pid] still runs. */
    @JvmStatic
    fun isProcessAlive(pid: Int): Boolean = pid > 0 && File("/proc/$pid").exists()

    /** The hide lease belongs to the process that wrote the record: this one. */
    @JvmStatic
    fun isLeaseOwnedBy(pid: Int): Boolean = pid == android.os.Process.myPid()

    /**
     * Undoes a hide: sends the "shown" frame (ClusterFrameSender frame 2, the counterpart of the
     * hide's frame 1) through the cluster debug service, then removes [record] if it is still the
     * one on disk. A restore is never cancelled by the session (AlwaysTrueSupplier).
     */
    @JvmStatic
    @Throws(IOException::class)
    fun restoreFromRecord(context: Context, record: UsageLog) {
        val controller = AdasController(context, AlwaysTrueSupplier(), 30_000L)
        setStatus("Geri dönüş başlıyor")
        try {
            controller.startOemService()
            controller.pollUntil(1_000L)
            controller.launchPacketBatch(2, 3)
        } catch (e: InterruptedException) {
            Thread.currentThread().interrupt()
            throw IOException("ADAS geri dönüşü kesildi", e)
        }
        val current = UsageLog.readFrom(recordFile)
        if (current != null && current.size == record.size && current.data == record.data) {
            if (!recordFile.delete()) {
                throw IOException("ADAS geri dönüş kaydı silinemedi")
            }
        }
        started = false
        setStatus("Geri dönüş paketleri iletildi")
    }

    /** Logs the OEM ADAS visibility preference as the shell reads it, under [label]. */
    @JvmStatic
    fun readAdasDump(label: String) {
        val output = ProjectionLockUtil.runCommand(
            3_000L, "/system/bin/content", "query", "--uri", "content://carsettings/system_settings",
            "--where", "key='aeb_visible'",
        )
        System.err.println("ADAS-KUTU $label: ${output?.trim() ?: "okunamadı"}")
    }

    /**
     * Applies [hideAdas]: starts a new generation, then hides (GostergeStarter) or restores any
     * record (AddressComparator kind 1). After a cluster mode cycle ([afterModeCycle], the dial
     * strip task) a hide is re-sent later instead (DelayedRehideRunnable).
     */
    @JvmStatic
    fun applyHideState(ctx: Context, afterModeCycle: Boolean) {
        val app = ctx.applicationContext ?: ctx
        context = app
        val hide = hideAdas
        val gen: Long
        synchronized(this) {
            gen = generation + 1
            generation = gen
            active = hide
        }
        // With the dial strip (its QML patch) in place only the ACC view is hidden by packets.
        val dialPatch = GaugeAssistController.stripActive.value
        when {
            hide && afterModeCycle ->
                worker.schedule(DelayedRehideRunnable(gen, app, dialPatch), REHIDE_DELAY_MS, TimeUnit.MILLISECONDS)
            hide -> worker.execute(GostergeStarter(app, true, gen, dialPatch))
            else -> worker.execute {
                try {
                    runLocked(AddressComparator(app, 1))
                } catch (e: Exception) {
                    setStatus("Geri dönüş bekliyor/hata: " + e.message)
                }
            }
        }
    }
}
