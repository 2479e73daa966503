/*
 * On Dilink5 units it first reports an environment summary once. Then, every 30 seconds while the
 * service's lifecycle scope is active, it samples process, power, memory, thermal and I/O figures
 * into the shared diagnostic counters. Each round also saves a one-line status string to
 * preferences and signals the channel that StartupRecorder drains to write the log to disk.
 * Per-profile totals of wall time, CPU time and peaks accumulate under the shared lock by
 * comparing each sample with the previous one kept in DiagnosticLog. Most later calls are wrapped
 * in runCatching, so their failure does not end the loop.
 */
package app.support

import android.os.Build
import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.recording.DashcamManager
import app.sync.LiveStreamManager
import app.telemetry.ServiceStarter
import app.telemetry.Sl7Telemetry
import app.telemetry.TemperatureDiagnostics
import app.telemetry.VehicleProbe
import app.trip.ReadingCache
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.SistemBilgisi
import app.torvetro.arac.gosterge.GaugeUtils
import app.torvetro.arac.servis.TorvetroServisi
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class TelemetryLoop(private val service: TorvetroServisi) {
    suspend fun run() {
        // Any failure while building or sending the environment report is swallowed so the
        // sampling loop below still starts.
        runCatching {
            if (Sl7Telemetry.isDilink5()) {
                val aisVar = if (File("/vendor/lib64/libais_client.so").isFile) 1 else 0
                val yakalamaKutuphaneleri =
                    if (GaugeUtils.yakalamaKutuphaneleri(service.applicationInfo.nativeLibraryDir)) 1 else 0
                val apiDuzeyi = Build.VERSION.SDK_INT
                val surumAdi = SistemBilgisi.ozellik("persist.sys.version")
                // The version property is sent only when it has a dotted numeric form: for
                // example, 3.1.12 is sent as 3_1_12, and anything else is sent as bilinmiyor.
                val surumOrtak = Pattern.compile("[0-9]{1,3}(?:[.][0-9]{1,8}){1,6}").matcher(surumAdi).matches()
                Sl7Telemetry.report(
                    "sl7.ortam",
                    "hazir",
                    "bilgi",
                    "rev=3 apk=328 sdk=$apiDuzeyi fw=${if (surumOrtak) surumAdi.replace('.', '_') else "bilinmiyor"} ais=$aisVar native=$yakalamaKutuphaneleri env=${GaugeUtils.surumYakalamaKutuphaneleri()}",
                    null,
                )
                Sl7Telemetry.logPlatformInfo(service)
            }
        }
        // The scope's isActive is checked once per round; cancellation during the delay also ends
        // the loop by throwing.
        while (service.lifecycleScope.isActive) {
            DiagnosticLog.hazirla(service)
            val guc = service.getSystemService(android.os.PowerManager::class.java)
            DiagnosticLog.sayacYaz(java.lang.System.currentTimeMillis(), "yasamMs")
            DiagnosticLog.sayacYaz(android.os.SystemClock.uptimeMillis(), "uptimeMs")
            DiagnosticLog.sayacYaz(android.os.SystemClock.elapsedRealtime(), "elapsedMs")
            DiagnosticLog.sayacYaz(android.os.Process.getElapsedCpuTime(), "cpuMs")
            DiagnosticLog.sayacYaz(MemoryMonitor.INSTANCE.currentPss(300000L), "pssKb")
            DiagnosticLog.sayacYaz(DeviceStateCache.getThermalStatus(service).toLong(), "isi")
            val sicaklik = ThermalZones.isiOku()
            // Sıcaklık yalnızca ilk turda günlüğe yazılır.
            if (!DiagnosticLog.sicaklikYazildi) {
                DiagnosticLog.sicaklikYazildi = true
                Log.i(
                    "TorvetroIsi",
                    "sicaklik=${if (sicaklik == null) "okunamadi" else "${sicaklik.first}C n=${sicaklik.second}"}",
                )
            }
            sicaklik?.let { DiagnosticLog.sayacYaz(it.first.toLong(), "sicaklikC") }
            MemoryMonitor.readResidentBytes()?.let { DiagnosticLog.sayacYaz(it / 1024L, "rssKb") }
            DiagnosticLog.sayacYaz(
                if (guc.isInteractive) 1L else 0L,
                "ekranAcik",
            )
            DiagnosticLog.sayacYaz(if (guc.isDeviceIdleMode) 1L else 0L, "doze")
            val sistemBellegi = runCatching {
                val bilgi = android.app.ActivityManager.MemoryInfo()
                service.getSystemService(android.app.ActivityManager::class.java).getMemoryInfo(bilgi)
                bilgi
            }.getOrNull()
            sistemBellegi?.let {
                // availMem is in bytes, so shifting right by 20 gives whole mebibytes; for
                // example, 1610612736 becomes 1536.
                DiagnosticLog.sayacYaz(it.availMem shr 20, "sistemBosMb")
                DiagnosticLog.sayacYaz(if (it.lowMemory) 1L else 0L, "sistemDusukBellek")
            }
            runCatching {
                val ekran = if (guc.isInteractive) 1 else 0
                val doze = if (guc.isDeviceIdleMode) 1 else 0
                // In the status string, a failed resident-memory read counts as 0 and an
                // unreadable temperature as -1.
                val rss = (MemoryMonitor.readResidentBytes() ?: 0L) shr 20
                val sc = ThermalZones.isiOku()?.first ?: -1
                val bos = (sistemBellegi?.availMem ?: 0L) shr 20
                val dusuk = if (sistemBellegi?.lowMemory == true) 1 else 0
                val parcaKaydederken = if (DashcamManager.status.value.code == "kaydediyor") 1 else 0
                // The two flags add into one profile number: 0 is idle, 1 is recording, 2 is
                // streaming and 3 is both.
                val parcaYayimda = if (LiveStreamManager.yayimdaMi) 2 else 0
                // Güç seviyesi yalnızca son bir dakika içinde okunmuş ve 0..4 aralığındaysa kullanılır.
                var gucSeviyesi = -1
                val anlik = ReadingCache.snapshotView.value
                if (anlik != null) {
                    val okunmaMs = anlik.measureTimes["bodywork.getPowerLevel"]
                    // A timestamp later than the current time gives a negative age and is rejected
                    // too. An accepted value is truncated, so 2.7 becomes 2.
                    if (okunmaMs != null && java.lang.System.currentTimeMillis() - okunmaMs in 0L..60000L) {
                        anlik.readValue("bodywork.getPowerLevel")
                            ?.takeIf { it in 0.0..4.0 }
                            ?.let { gucSeviyesi = it.toInt() }
                    }
                }
                // The tag is appended with a leading space only when one is returned; null leaves
                // the string unchanged.
                val halEk = Sl7Telemetry.buildK7Tag()?.let { " $it" } ?: ""
                val olcum =
                    "ekran=$ekran " +
                        "doze=$doze " +
                        "rss=$rss " +
                        "sc=$sc " +
                        "bos=$bos " +
                        "dusuk=$dusuk " +
                        "profil=${parcaKaydederken + parcaYayimda}" +
                        " g=$gucSeviyesi" +
                        halEk
                // apply saves asynchronously, so these values may not be on disk yet when the loop
                // moves on.
                service.getSharedPreferences("surec_gunlugu", android.content.Context.MODE_PRIVATE)
                    .edit()
                    .putLong("yasamMs", java.lang.System.currentTimeMillis())
                    .putLong("sistemSn", android.os.SystemClock.elapsedRealtime() / 1000L)
                    .putString("hal", olcum)
                    .apply()
            }
            // Recording and streaming state are read again here, so this profile can differ from
            // the one in the status string if either state changed in between.
            val parcaKayitta = if (DashcamManager.status.value.code == "kaydediyor") 1 else 0
            val parcaSunucuda = if (LiveStreamManager.yayimdaMi) 2 else 0
            val profil = parcaKayitta + parcaSunucuda
            val duvarAnlık = android.os.SystemClock.elapsedRealtime()
            val cpuAnlık = android.os.Process.getElapsedCpuTime()
            synchronized(DiagnosticLog.kilit) {
                val sayaclar = DiagnosticLog.sayaclar
                sayaclar["profil"] = profil.toLong()
                // A round is added to the profile's totals only when the profile matches the
                // previous round and both clocks have moved forward. The first round and any
                // profile change only set the baseline. For example, a previous sample at 100000
                // ms wall and 4000 ms CPU, followed by 130000 and 4500, adds 30000 to duvarMs and
                // 500 to cpuMs.
                if (DiagnosticLog.sonProfil == profil &&
                    duvarAnlık > DiagnosticLog.sonDuvarMs &&
                    cpuAnlık >= DiagnosticLog.sonCpuMs
                ) {
                    val on = "profil.${profil}"
                    sayaclar["${on}.ornek"] = (sayaclar["${on}.ornek"] ?: 0L) + 1L
                    sayaclar["${on}.duvarMs"] = (sayaclar["${on}.duvarMs"] ?: 0L) + duvarAnlık - DiagnosticLog.sonDuvarMs
                    sayaclar["${on}.cpuMs"] = (sayaclar["${on}.cpuMs"] ?: 0L) + cpuAnlık - DiagnosticLog.sonCpuMs
                    sayaclar["${on}.pssTepeKb"] =
                        maxOf(sayaclar["${on}.pssTepeKb"] ?: 0L, MemoryMonitor.INSTANCE.currentPss(300000L))
                    sayaclar["${on}.isiTepe"] = maxOf(
                        sayaclar["${on}.isiTepe"] ?: 0L,
                        DeviceStateCache.getThermalStatus(service).toLong(),
                    )
                }
                // The baseline is updated even when nothing was added, so the next round measures
                // from this sample.
                DiagnosticLog.sonProfil = profil
                DiagnosticLog.sonDuvarMs = duvarAnlık
                DiagnosticLog.sonCpuMs = cpuAnlık
            }
            runCatching {
                // Only the read_bytes and write_bytes lines are kept; other lines and values that
                // do not parse as numbers are skipped.
                File("/proc/self/io").useLines { satirlar ->
                    satirlar.forEach { satir ->
                        val anahtar = satir.substringBefore(':')
                        if (anahtar == "read_bytes" || anahtar == "write_bytes") {
                            val deger = satir.substringAfter(':').trim().toLongOrNull()
                            if (deger != null) DiagnosticLog.sayacYaz(deger, "io.$anahtar")
                        }
                    }
                }
            }
            // trySend does not suspend. If the channel cannot accept the signal now, it is dropped
            // and the log is written on a later round.
            DiagnosticLog.signalChannel.trySend(Unit)
            Sl7Telemetry.logDoorAndEngineStatus()
            runCatching { Dilink5Komutlari.tani(service) }
            runCatching { ServiceStarter.baslat(service) }
            runCatching { TemperatureDiagnostics.runDiagnostics(service) }
            runCatching { VehicleProbe().discoverOnce(service) }
            // The pause follows all of the round's work, so the real period is 30 seconds plus
            // however long the round took.
            delay(30000L)
        }
    }
}
