package app.torvetro.arac.servis

import android.app.Application
import android.content.IntentFilter
import app.actions.DeviceEventReceiver
import app.actions.TrafficMonitorCheck
import app.climate.ui.ClimateShortcuts
import app.dial.CrashReportHandler
import app.recording.DashcamManager
import app.recording.RecordingPolicy
import app.support.DiagnosticLog
import app.support.FreezeMonitor
import app.support.PerformanceLifecycleCallbacks
import app.support.StartupRecorder
import app.sync.HandoverManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Uygulama: süreç açılışında tanı günlüğünü, çöküş işleyicisini, akıcılık izlemeyi, kayıt planını,
 * devir temizliğini, paket kaldırma ve uyanma alıcılarını kurar.
 */
class TorvetroUygulamasi : Application() {

    /** Sürecin ömrü boyunca süren işler için; iptal edilmez. */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate() {
        super.onCreate()
        // The log file is set before anything can record into it or the recorder reads it.
        DiagnosticLog.hazirla(this)
        // Mode 1 reports an uncaught crash and then hands it to the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(Thread.getDefaultUncaughtExceptionHandler(), 1))
        scope.launch { StartupRecorder(this@TorvetroUygulamasi).run() }
        FreezeMonitor.start(this)
        registerActivityLifecycleCallbacks(PerformanceLifecycleCallbacks())
        // The stored dashcam settings are in place before the recording plan writes its condition into them.
        DashcamManager.ensureLoaded(this)
        RecordingPolicy.initOnLaunch(this)
        HandoverManager.continueIfSignaled(this)
        HandoverManager.vakitliTemizlikNok(this)
        ClimateShortcuts.registerPackageReceiver(this)
        // BYD veri denetimi (com.byd.trafficmonitor) süreç boyunca uygulama bağlamıyla çalışır.
        TrafficMonitorCheck.appContext = this
        // Uyanma olayları (ekran açıldı, kilit açıldı, güç bağlandı) servisi yeniden başlatır ve açılış ekranını açabilir.
        registerReceiver(DeviceEventReceiver(3), IntentFilter("android.intent.action.SCREEN_ON").apply {
            addAction("android.intent.action.USER_PRESENT")
            addAction("android.intent.action.ACTION_POWER_CONNECTED")
        })
    }
}
