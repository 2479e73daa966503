package app.torvetro.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleService
import app.recording.ContentLocal
import app.recording.DetectionSettings
import app.recording.SentryWatch
import app.torvetro.arac.kamera.KayitKamerasi
import app.torvetro.arac.kamera.NobetKamerasi
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Kayıt servisi: çalıştığı sürece aracın kayıt döngüsünü (KayitKamerasi) ve nöbet izlemesini (SentryWatch,
 * NobetKamerasi.dongu) barındırır. [send] servisi bir komutla başlatır: uygulanacak nöbet ayarları.
 */
class RecorderService : LifecycleService() {

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        intent?.getStringExtra("ayar")?.let { json ->
            val command = runCatching { ContentLocal.fromJson(JSONObject(json)) }.getOrNull()
                ?.copy(enabled = intent.getBooleanExtra("acik", false))
            // Only a change is stored (and marked for the cloud); a start with the settings in force writes nothing.
            if (command != null && command != ContentLocal.load(this)) ContentLocal.save(this, command)
        }
        KayitKamerasi.servis = this
        KayitKamerasi.baslat(this)
        if (!nobetBasladi) {
            nobetBasladi = true
            // Nöbet döngüsü duraklatılmadıkça çalışır; NobetKamerasi.durdur onu durdurur, kaldırılınca yeniden açılır.
            lifecycleScope.launch {
                while (isActive) {
                    if (!NobetKamerasi.duraklatildi && NobetKamerasi.dongu?.isActive != true) {
                        NobetKamerasi.dongu = launch(Dispatchers.IO) { SentryWatch.run(applicationContext) }
                    }
                    delay(2_000L)
                }
            }
        }
        return START_STICKY
    }

    private var nobetBasladi = false

    override fun onDestroy() {
        KayitKamerasi.servis = null
        durdurmaKapsami.launch { KayitKamerasi.durdur(15_000L) }
        super.onDestroy()
    }

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        private val durdurmaKapsami = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /** Codes of the watch status meaning the camera gives no frames ("kareYok") or is held by another user ("mesgul"). */
        private val noCamera = setOf("kareYok", "mesgul")

        /** The sentry settings as the hint section reads them. */
        val settings: StateFlow<DetectionSettings> get() = ContentLocal.settingsFlow

        /** Whether the sentry watch's camera gives frames. */
        val cameraReady: StateFlow<Boolean> = ContentLocal.statusHolder.map { it.kod !in noCamera }
            .stateIn(scope, SharingStarted.Eagerly, ContentLocal.statusHolder.value.kod !in noCamera)

        /** Starts the service with [command], the sentry settings it applies. */
        fun send(context: Context, command: RecorderCommand) {
            context.startService(
                Intent(context, RecorderService::class.java)
                    .putExtra("ayar", ContentLocal.toJson(command).toString())
                    .putExtra("acik", command.enabled),
            )
        }
    }
}
