package app.torvetro.arac.servis

import android.content.Intent
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.actions.NetworkCheckCollector
import app.actions.NetworkDiagnostics
import app.actions.VeriKullanimi
import app.actions.WifiTracker
import app.enginesound.EngineSoundManager
import app.rssi.observer.BluetoothMonitor
import app.sync.CloudSync
import app.sync.CommandWorker
import app.sync.NetworkMonitor
import app.sync.refreshState
import app.torvetro.arac.guncelleme.Guncelleyici
import app.torvetro.sync.DeviceSync
import app.torvetro.ui.ContextCoroutine
import app.torvetro.ui.RefreshLoop2
import app.torvetro.arac.gosterge.GaugeAssistController
import app.tracker.LocationReporter
import app.trip.TripRecorder
import app.lazy.syncScreenWarningOnce
import app.support.DiagnosticLog
import app.support.MainScreenRole
import app.support.PerformanceMonitor
import app.support.ProfileSample
import app.support.RoleWatchJob
import app.support.ServiceStartJob2
import app.support.TelemetryLoop
import app.support.cevreCanPoller
import app.support.driverCanPoller
import app.support.serviceStartWorker
import app.support.serviceStopWorker
import app.support.serviceSyncWorker
import app.support.serviceWorkerTask
import app.support.setRefreshWorker
import app.enginesound.BydMediaControl
import app.torvetro.arac.byd.AmbiyansPaneli
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.KabinSicakligi
import app.torvetro.arac.byd.KesifDongusu
import app.torvetro.arac.byd.KorNoktaCan
import app.torvetro.arac.byd.GucOlayi
import app.torvetro.arac.byd.OkumaDongusu
import app.torvetro.arac.byd.OlayKaynagi
import app.torvetro.arac.byd.SinyalOlayi
import app.recording.CameraDiscovery
import app.recording.ContentLocal
import app.recording.KlipTransferJob
import app.recording.CdrAppStatusManager
import app.recording.MonitorJob
import app.recording.RecordCleanupJob
import app.recording.StorageCleaner
import app.torvetro.ui.RecorderService
import app.torvetro.arac.veri.AracKimligi
import app.torvetro.ui.PackManager
import app.torvetro.ui.ServiceStarter
import app.torvetro.ui.yoldaVersionChecker
import app.ui2.ServiceWarmupJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.transfer.TransferSignals
import app.torvetro.arac.byd.SurusModuCan
import app.torvetro.arac.byd.UzakKlimaIzleyici
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.yerelKontrolBaslat
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Arka plan servisi: aracın CAN döngülerini, gösterge yardımcısının işini, tanı döngüsünü ve
 * servis işçilerini yaşam döngüsü kapsamında çalıştırır; kapsam servisle birlikte iptal olur.
 */
class TorvetroServisi : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch { serviceStartWorker(this@TorvetroServisi) }
        lifecycleScope.launch { serviceWorkerTask(this@TorvetroServisi) }
        lifecycleScope.launch { serviceSyncWorker(this@TorvetroServisi) }
        lifecycleScope.launch { setRefreshWorker(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { driverCanPoller(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { cevreCanPoller(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { RoleWatchJob(this@TorvetroServisi) }
        // Ana ekran rolü 3 sn arayla okunur; kullanıcının seçtiği rol açılışta kaybolduysa yardımcıyla geri istenir.
        lifecycleScope.launch(Dispatchers.IO) { MainScreenRole.watchRole(this@TorvetroServisi) }
        // BYD kayıt uygulamasının durumu yardımcı bağlandıkça ve iki dakikada bir kayıt ayarına göre eşitlenir.
        CdrAppStatusManager.appContext = applicationContext
        lifecycleScope.launch(Dispatchers.IO) { MonitorJob().invoke(this) }
        lifecycleScope.launch(Dispatchers.IO) { TelemetryLoop(this@TorvetroServisi).run() }
        lifecycleScope.launch(Dispatchers.IO) { ServiceStartJob2(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { start(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { OkumaDongusu.calistir(this@TorvetroServisi) }
        // Kayıt servisi yürürlükteki nöbet ayarlarıyla başlar; kayıt döngüsü kendi ayarlarını bekler.
        RecorderService.send(this, ContentLocal.load(this))
        // Her döngü kendi istek bayrağına ve platforma bakar; istenmedikçe araca bir şey yazmaz.
        lifecycleScope.launch(Dispatchers.IO) { KorNoktaCan.dongu(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { KabinSicakligi.dongu(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { SurusModuCan.dongu(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { AmbiyansPaneli.dongu(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { BydMediaControl.pollLoop(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { KesifDongusu.calistir(this@TorvetroServisi) }
        // Kayıtlı bir OEM klima denemesi varsa izlemesi sürer.
        UzakKlimaIzleyici.surdur(this)
        // Aracın kendi kayıt klasörü taranır, beklemede ve BYD kayıt sınırı açıksa temizlenir; yerel kontrol oturumu denetlenir.
        lifecycleScope.launch(Dispatchers.IO) { StorageCleaner.context = applicationContext; RecordCleanupJob.start() }
        // Elle kayıtlar listesi servis açılışında diskteki kayıtlardan doldurulur.
        lifecycleScope.launch(Dispatchers.IO, block = ServiceWarmupJob(applicationContext, null) as suspend CoroutineScope.() -> Unit)
        lifecycleScope.launch(Dispatchers.IO) { yerelKontrolBaslat(this@TorvetroServisi) }
        // Arka plan işleri: ağ izleme, otomasyon, Bluetooth, bulut ve telefon komutları, ABRP, güncelleme, motor sesi, yolculuk ve şarj kaydı.
        WifiTracker.start(this); NetworkDiagnostics.start(this)
        // BYD veri denetimi yardımcı bağlandıkça tercihi uygular.
        lifecycleScope.launch(Dispatchers.IO) { GaugeAssistController.helperStateFlow.map { it.connected }.distinctUntilChanged().collect(NetworkCheckCollector()) }
        // Kamera keşfi: USB ve kamera değişikliklerinde kamera listesi yeniden taranır.
        CameraDiscovery.start(this)
        lifecycleScope.launch(Dispatchers.IO) { ContextCoroutine(applicationContext).invoke(this) }
        lifecycleScope.launch(Dispatchers.IO) { BluetoothMonitor.observeLoop(this@TorvetroServisi) }
        // Bulut önce hazırlanır; anahtar çiftini okuyan işler ondan sonra başlar.
        lifecycleScope.launch(Dispatchers.IO) {
            DeviceSync.prepare(this@TorvetroServisi)
            // Buluttan klip görevleri; görev yokken klip kuyruğu buluta yüklenir (ClipIdle → KlipUploader).
            launch { KlipTransferJob(this@TorvetroServisi).invoke(this) }
            // Telefonun aktarım oturumları: sinyaldeki teklif WebRTC oturumuna verilir.
            launch { TransferSignals.watch(this@TorvetroServisi) }
            // İstasyon ve hava dakikada bir yenilenir.
            launch { RefreshLoop2().invoke(this) }
            launch { CloudSync.monitorLoop() }
            // Politika, hesap, güvenli kullanım onayı ve araç listesi açılışta bir kez okunur (FetchVehicleListTask).
            launch { CloudSync.refreshState() }
            CloudSync.keepAliveLoop()
        }
        lifecycleScope.launch(Dispatchers.IO) { NetworkMonitor.monitor(CommandWorker()) }
        lifecycleScope.launch(Dispatchers.IO) { LocationReporter.runReportLoop(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { Guncelleyici.dongu(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { EngineSoundManager.runEngine(this@TorvetroServisi) }
        lifecycleScope.launch(Dispatchers.IO) { TripRecorder.run(this@TorvetroServisi) }
        // Araç görselleri: aracın model paketinin durumu ve paket kataloğu yenilenir; yolda sahnesi yüklü değilken yolda eki denetlenir.
        lifecycleScope.launch(Dispatchers.IO) {
            AracKimligi.yukle(this@TorvetroServisi)
            val paket = PackManager.resolveId(AracKimligi.bilgi.value.modelName)
            withContext(Dispatchers.IO, ServiceStarter(applicationContext, paket, null) as suspend CoroutineScope.() -> Any?)
            yoldaVersionChecker(true, null, applicationContext, paket)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    override fun onDestroy() {
        // Runs to its end before the scope is cancelled, since runStop does not suspend.
        lifecycleScope.launch(start = CoroutineStart.UNDISPATCHED) { serviceStopWorker(this@TorvetroServisi) }
        super.onDestroy()
    }

    /** Açılışta bir kez: ekran uyarısı tercihini eşitler ve kayıtlı SIM kullanımını geri yükler. */
    fun runStartJob() {
        syncScreenWarningOnce(this)
        VeriKullanimi.loadUsageStatus(this)?.let { VeriKullanimi.anlik = it }
    }

    companion object {
        /** Araç problanmadıysa açılışta problar; servis durdukça 30 sn'de bir aracın olay dinleyicilerini kaydeder, SIM kullanımını yeniler ve açıksa performans örneği yazar. */
        @JvmStatic
        suspend fun start(servis: TorvetroServisi) {
            // Araç henüz problanmadıysa yetenek profili bir kez araçtan okunur.
            YetenekDeposu.hazirla(servis)
            if (YetenekDeposu.probGerekliMi()) runCatching { YetenekDeposu.probla(servis, AracOkuyucu(servis)) }
            var onceki: ProfileSample? = null
            while (servis.lifecycleScope.isActive) {
                // The car's event listeners (doors, lock, gear ... for the read loop, the lights, the engine power); each call
                // tries a registration that has not yet succeeded again.
                OlayKaynagi.yonet(servis); SinyalOlayi.yonet(servis, true); GucOlayi.yonet(servis)
                runCatching { VeriKullanimi.refreshDataUsage(servis) }
                // A gap while disabled drops the previous sample, so no rate spans the gap.
                onceki = if (PerformanceMonitor.enabled) {
                    runCatching { PerformanceMonitor.collectSnapshot(servis, onceki) }.getOrNull()
                } else null
                delay(30_000L)
            }
        }

        /** Servisin kapanış anını tanı günlüğüne yazar; sonraki açılış bunu önceki kapanış olarak okur. */
        @JvmStatic
        fun runStop(servis: TorvetroServisi) {
            DiagnosticLog.hazirla(servis)
            DiagnosticLog.sayacYaz(System.currentTimeMillis(), "kapanisMs")
            runCatching { DiagnosticLog.diske() }
        }
    }
}
