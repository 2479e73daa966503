/*
 * Collects one-time diagnostics on DILINK5 head units and posts them as events. discoverOnce first
 * checks the platform, a Dilink5Yukleyici check and a cached power-level reading. It then runs
 * probeCamera and probeOtaAndMcu, which each return a severity and a short key=value detail
 * string. Any probe failure is posted as a warning with the error name. A preference flag per
 * power state limits discovery to one run for each state.
 */
package app.telemetry

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import androidx.core.content.edit
import app.trip.ReadingCache
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.byd.BmmYukleyici
import app.torvetro.arac.byd.BmmYukleyiciKurali
import app.torvetro.arac.byd.BydBaglami
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import java.util.Locale

class VehicleProbe {

    fun probeCamera(context: Context): Pair<String, String> {
        val izin = if (context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) 1 else 0
        val c2 = runCatching {
            context.getSystemService(CameraManager::class.java).cameraIdList.size.toString()
        }.getOrElse { "!${errorName(it)}" }
        // pk is a bitmask over cameraPackages: bit i is set when package i is installed, so having
        // only the first and third installed gives 1 + 4 = 5.
        var pk = 0
        cameraPackages.forEachIndexed { i, pk0 ->
            val bayrak = runCatching { @Suppress("DEPRECATION") context.packageManager.getPackageInfo(pk0, 0); true }
                .getOrDefault(false)
            if (bayrak) pk += 1 shl i
        }
        val sonuc = BmmYukleyici.coz(context)
        val bm = sonuc.yukleyici
        var bmmIdVar = false
        // Loads BmmCameraInfo through the resolved class loader and calls its static getCameraId
        // for each name in cameraIds. Each result is cut to 8 characters and a null result prints
        // as null. Any non-null result makes the report informational.
        val bmmCameraId = if (bm == null) "-" else runCatching {
            val bmmInfoSinifi = Class.forName("android.hardware.BmmCameraInfo", true, bm)
            val getCameraId = bmmInfoSinifi.getMethod("getCameraId", String::class.java)
            cameraIds.joinToString(",") {
                val sonuc = getCameraId.invoke(null, it)
                if (sonuc != null) bmmIdVar = true
                sonuc.toString().take(8)
            }
        }.getOrElse { "!${errorName(it)}" }
        val bmmKod = BmmYukleyiciKurali.kod(sonuc.neden).removePrefix("bmm:").take(28)
        val ayrinti = "bmm=$bmmKod id=$bmmCameraId c2=$c2 izin=$izin pk=$pk"
        val sev = if (bmmIdVar) "bilgi" else "uyari"
        return sev to ayrinti
    }

    fun probeOtaAndMcu(context: Context): Pair<String, String> {
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val ota = runCatching { pm.getPackageInfo("com.ts.ota.otasdkmgr", 0); true }.getOrDefault(false)
        val otaSvc = runCatching {
            pm.resolveService(
                @Suppress("DEPRECATION")
                Intent().setClassName("com.ts.ota.otasdkmgr", "com.ts.ota.otasdkmgr.OtaTsUpdateService"),
                0
            ) != null
        }.getOrDefault(false)
        // Null loaders are dropped and duplicates removed, so each distinct loader is tried once.
        val loaders = listOfNotNull(
            context.classLoader,
            Dilink5Yukleyici.veriYukleyici(context),
            Dilink5Yukleyici.apkYukleyici(context),
        )
        var durum = "yok"
        var mcu = "-"
        // Loaders are tried in order until one yields the power device. A missing class is skipped
        // silently, while a failing getInstance records its error in durum and moves on. durum
        // becomes ok even if getMcuStatus fails.
        loaders.distinct().forEach { cl ->
            if (durum == "ok") return@forEach
            val clz = runCatching {
                Class.forName("android.hardware.bydauto.power.BYDAutoPowerDevice", true, cl)
            }.getOrNull() ?: return@forEach
            val dev = runCatching {
                clz.getMethod("getInstance", Context::class.java)
                    .invoke(null, BydBaglami(context.applicationContext))
            }.getOrElse {
                durum = "!${errorName(it)}"
                return@forEach
            } ?: return@forEach
            mcu = runCatching {
                dev.javaClass.getMethod("getMcuStatus").invoke(dev)?.toString()?.take(8) ?: "n"
            }.getOrElse { "!${errorName(it)}" }
            durum = "ok"
        }
        val guc = ReadingCache.snapshotView.value
        // Values from the cached snapshot print with one decimal, or - when absent.
        fun fmt(k: String) = guc?.value(k)?.let { "%.1f".format(Locale.ROOT, it) } ?: "-"
        val ayrinti = buildString {
            append("ota=").append(if (ota) 1 else 0).append("/").append(if (otaSvc) 1 else 0)
            append(" guc=").append(durum).append(" mcu=").append(mcu)
            append(" v12=").append(fmt("ota.getBatteryPowerVoltage"))
            append(" soc=").append(fmt("statistic.getElecPercentageValue"))
        }
        // && binds tighter than ||, so the report is informational when the OTA service resolves,
        // or when the power device was obtained and mcu holds no error.
        val sev = if (otaSvc || durum == "ok" && !mcu.startsWith("!")) "bilgi" else "uyari"
        return sev to ayrinti
    }

    fun discoverOnce(c: Context) {
        if (YetenekDeposu.guncel.platform != Platform.DILINK5) return
        if (!Dilink5Yukleyici.tsYokMu(c.applicationContext)) return
        val snap = ReadingCache.snapshotView.value ?: return
        val g = snap.value("bodywork.getPowerLevel") ?: return
        // A power level of 1.0 or more counts as acik.
        val oturum = if (g >= 1.0) "acik" else "kapali"
        val prefs = c.getSharedPreferences("torvetro_tani", Context.MODE_PRIVATE)
        val flag = "dl5TsYokKesif.328.$oturum"
        if (prefs.getBoolean(flag, false)) return
        // The flag is stored before probing, so each power state is probed at most once while the
        // preferences last, even if a probe fails.
        prefs.edit { putBoolean(flag, true) }
        val not = "o=$oturum g=${g.toInt()}"
        runCatching { probeCamera(c) }.onSuccess { (sev, ayr) ->
            logDiagnostic("dl5.kameraKesif", sev, "$not $ayr")
        }.onFailure { logDiagnostic("dl5.kameraKesif", "uyari", "$not !${errorName(it)}") }
        runCatching { probeOtaAndMcu(c) }.onSuccess { (sev, ayr) ->
            logDiagnostic("dl5.parkTutmaKesif", sev, "$not $ayr")
        }.onFailure { logDiagnostic("dl5.parkTutmaKesif", "uyari", "$not !${errorName(it)}") }
    }

    companion object {
        private val cameraPackages = listOf(
            "com.byd.bydcamera", "com.byd.cameramanager", "com.byd.auto_camera",
            "com.byd.avc", "com.byd.avm", "com.byd.cdr", "com.ts.avm",
        )
        private val cameraIds = listOf("pano_h", "front", "rear", "dms", "rvs")

        /**
         * Returns the simple class name of the throwable that AracOkuyucu.kokHata returns, cut to
         * 9 characters.
         */
        private fun errorName(e: Throwable): String = AracOkuyucu.kokHata(e).javaClass.simpleName.take(9)

        /**
         * Posts under key tani with the detail capped at 120 characters; posting errors are
         * swallowed.
         */
        private fun logDiagnostic(event: String, severity: String, detail: String) {
            runCatching {
                RecognitionUploader.postEvent(event, "tani", severity, hash = "yoklama", zarfMesaj = detail.take(120))
            }
        }

        val instance = VehicleProbe()
    }
}
