package app.recording

import android.content.Context
import app.support.DiagnosticLog
import app.sync.ConnectionMode
import app.sync.NetworkMonitor
import app.torvetro.arac.lisans.LisansYoneticisi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * What the clip transfer job does while the cloud has no job for it (KlipTransferJob): it shows the transfer as
 * idle and hands on to the clip uploader ([KlipUploader] over the clip store), which announces and uploads the
 * stored clips, one pass at a time, the next when the pass's answer says it is due.
 */
object ClipIdle {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var uploader: KlipUploader? = null

    @Volatile
    private var pass: Job? = null

    @Volatile
    private var nextMs = 0L

    private val status = MutableStateFlow(SyncStatus())

    /** The uploader's last status (its clip, stage and counts). */
    val uploads: StateFlow<SyncStatus> = status.asStateFlow()

    /** The clip store: a folder per clip under files/klipler (guessed place). */
    fun store(context: Context): ClipStore = ClipStore(File(context.applicationContext.filesDir, "klipler"))

    /**
     * Shows the transfer as idle ("kapali", no offset or size) once no job is pending, and runs the uploader when due
     * while the licence is in force (as the transfer job's own check reads it).
     */
    fun onIdle(context: Context) {
        if (ClipTransferState.progress.value != ClipTransferState()) ClipTransferState.reset()
        if (!LisansYoneticisi.durum.value.type.isValid()) return
        synchronized(this) {
            if (pass?.isActive == true || System.currentTimeMillis() < nextMs) return
            val current = uploader ?: KlipUploader(
                KlipRecorder, store(context), System::currentTimeMillis, { delay(it) },
                { NetworkMonitor.currentMode() != ConnectionMode.YOK }, { status.value = it },
            ).also { uploader = it }
            pass = scope.launch {
                // A pass that fails outside the uploader's own handling is logged and retried a minute later.
                val waitMs = runCatching { current.syncAll() }.getOrElse { DiagnosticLog.hataKaydet("klipYukleme", it); 60_000L }
                nextMs = System.currentTimeMillis() + waitMs
            }
        }
    }
}
