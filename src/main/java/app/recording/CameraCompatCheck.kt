/*
 * Runs a camera compatibility check in stages, where each call to runStateMachine advances a
 * string status by one stage. The first call records a stable baseline of USB video devices and
 * camera IDs. The next call finds the newly connected camera against that baseline and runs a
 * timed trial, and a third call confirms its removal before saving a passing JSON report. Stage
 * data stays in private fields of the object between calls, while a mutex and the stored job let
 * only one run proceed at a time and let reset cancel it.
 */
package app.recording

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import app.support.DeviceStateCache
import app.support.DiagnosticLog
import app.trip.CarSnapshot
import app.trip.ReadingCache
import app.torvetro.arac.lisans.LisansYoneticisi
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeout
import org.json.JSONObject

object CameraCompatCheck {
    /**
     * Mutable by anyone holding the object; statusFlow is the read-only view. Stages move from
     * "basla", "gecti" or "hata" to "tak", then "cikar", then "gecti", passing through "bekle" and
     * "test" while work is in progress.
     */
    val status = MutableStateFlow("basla")
    val statusFlow: StateFlow<String> = status.asStateFlow()
    val reports = MutableStateFlow<List<JSONObject>>(emptyList())
    val reportsFlow: StateFlow<List<JSONObject>> = reports.asStateFlow()
    private val mutex = Mutex()
    /**
     * Volatile so that reset, which may run on another thread, sees the job stored by the running
     * check.
     */
    @Volatile
    private var activeJob: Job? = null

    /**
     * Stage data from 39 to 43 carries results from one runStateMachine call to the next and is
     * cleared when a check passes or fails.
     */
    private var baselineInventory: DisplaySnapshot? = null
    private var currentInventory: DisplaySnapshot? = null
    private var matchedProfile: CameraSelection? = null
    private var pendingReport: JSONObject? = null
    /**
     * Taken from elapsedRealtime, so the three-minute limit keeps counting while the device sleeps
     * and ignores wall-clock changes.
     */
    private var baselineTimeMillis = 0L
    /**
     * Computed once per process, for example "display::hardware::34", and written into every
     * report.
     */
    internal val environment: String by lazy {
        listOf(
            Build.DISPLAY,
            Build.HARDWARE,
            "${Build.VERSION.SDK_INT}",
        ).joinToString("::")
    }

    /**
     * A new store object is made on each call, so the append and the read-back that follow each
     * open the same file separately.
     */
    fun openReportStore(context: Context): JsonStore =
        JsonStore(File(context.filesDir, "tani/kamera-uyumluluk.json"))

    @JvmStatic
    fun reset() {
        val job = activeJob
        // While a run is active, reset only cancels it; the run's catch block then clears the
        // fields and sets "basla".
        if (job != null) {
            job.cancel(null)
            return
        }
        baselineInventory = null
        currentInventory = null
        matchedProfile = null
        pendingReport = null
        status.value = "basla"
    }

    suspend fun runStateMachine(context: Context, verifiedDisplayMarker: () -> Boolean) {
        val mutex = CameraCompatCheck.mutex
        val status = CameraCompatCheck.status
        // Does not suspend: a second call while a run holds the lock returns at once and changes
        // nothing.
        if (!mutex.tryLock()) return
        CameraCompatCheck.activeJob = coroutineContext[Job]
        try {
            if (!canRunCheck(context, verifiedDisplayMarker)) throw IllegalStateException("kosul")
            // A status of "bekle" or "test" matches no branch, so a call that finds one of these
            // passes the condition check and then changes nothing.
            when (status.value) {
                "basla", "gecti", "hata" -> {
                    status.value = "bekle"
                    CameraCompatCheck.baselineInventory = awaitStableInventory(context)
                    CameraCompatCheck.currentInventory = null
                    CameraCompatCheck.matchedProfile = null
                    CameraCompatCheck.pendingReport = null
                    CameraCompatCheck.baselineTimeMillis = SystemClock.elapsedRealtime()
                    status.value = "tak"
                }
                "tak" -> {
                    // The limit is 180 000 ms, which is 3 minutes, measured from when the baseline
                    // was taken. The same limit is checked again when the status is "cikar".
                    if (SystemClock.elapsedRealtime() - CameraCompatCheck.baselineTimeMillis > 180_000L) {
                        throw IllegalStateException("sure")
                    }
                    status.value = "bekle"
                    val baseline = CameraCompatCheck.baselineInventory ?: throw IllegalStateException("baslangic")
                    val current = awaitStableInventory(context)
                    // A null match throws "eslesme", which checkpointValue counts as 3.
                    val candidate = CameraMatcher.findMatch(baseline, current) ?: throw IllegalStateException("eslesme")
                    CameraCompatCheck.currentInventory = current
                    CameraCompatCheck.matchedProfile = candidate
                    status.value = "test"
                    // If the trial throws, status stays "test" until the catch block sets it to
                    // "hata" or "basla".
                    CameraCompatCheck.pendingReport = runTrial(context, candidate, current, verifiedDisplayMarker)
                    status.value = "cikar"
                }
                "cikar" -> {
                    if (SystemClock.elapsedRealtime() - CameraCompatCheck.baselineTimeMillis > 180_000L) {
                        throw IllegalStateException("sure")
                    }
                    status.value = "bekle"
                    val baseline = CameraCompatCheck.baselineInventory ?: throw IllegalStateException("baslangic")
                    val current = CameraCompatCheck.currentInventory ?: throw IllegalStateException("bagli")
                    val afterRemove = awaitStableInventory(context)
                    val candidate = CameraCompatCheck.matchedProfile ?: throw IllegalStateException("aday")
                    // A removal that does not return the inventory to a state consistent with the
                    // baseline fails with "cikarma", counted as 4.
                    if (!CameraMatcher.isStableMatch(baseline, current, afterRemove, candidate)) {
                        throw IllegalStateException("cikarma")
                    }
                    val passingReport = CameraCompatCheck.pendingReport
                        ?: throw IllegalStateException("dosya")
                    // The trial's own report is completed here, so a passing record holds whatever
                    // runTrial put in it plus these two fields.
                    passingReport
                        .put("zamanMs", System.currentTimeMillis())
                        .put("sonuc", "gecti")
                    CameraCompatCheck.openReportStore(context).append(passingReport)
                    CameraCompatCheck.reports.value = CameraCompatCheck.openReportStore(context).readAll()
                    CameraCompatCheck.baselineInventory = null
                    CameraCompatCheck.currentInventory = null
                    CameraCompatCheck.matchedProfile = null
                    CameraCompatCheck.pendingReport = null
                    status.value = "gecti"
                }
            }
        } catch (failure: Exception) {
            // A failure report is written only once a candidate has been matched. Failures before
            // that, such as "kosul" or "envanterDegisti", leave only the diagnostic counter.
            CameraCompatCheck.matchedProfile?.let { candidate ->
                runCatching {
                    val failedReport = buildReport(candidate)
                        .put("zamanMs", System.currentTimeMillis())
                        .put("sonuc", if (failure is kotlinx.coroutines.CancellationException) "kesildi" else "basarisiz")
                    CameraCompatCheck.openReportStore(context).append(failedReport)
                    CameraCompatCheck.reports.value = CameraCompatCheck.openReportStore(context).readAll()
                }
            }
            CameraCompatCheck.baselineInventory = null
            CameraCompatCheck.currentInventory = null
            CameraCompatCheck.matchedProfile = null
            CameraCompatCheck.pendingReport = null
            status.value = if (failure is kotlinx.coroutines.CancellationException) "basla" else "hata"
            // Cancellation is rethrown after cleanup so that the caller's job still ends as
            // cancelled and is not logged as an error.
            if (failure is kotlinx.coroutines.CancellationException) throw failure
            DiagnosticLog.sayacYaz(checkpointValue(failure.message), "kamera.uyumlulukHata")
            DiagnosticLog.hataKaydet("kameraUyumluluk", failure)
        } finally {
            // Runs on every path after tryLock succeeded, including cancellation, so the lock is
            // always released for the next call.
            CameraCompatCheck.activeJob = null
            mutex.unlock()
        }
    }

    /**
     * Maps failure messages to counter values. For example, "sure" gives 2, while a null message,
     * "baslangic" or the "Check failed." text from check gives 9.
     */
    private fun checkpointValue(reason: String?): Long = when (reason) {
        "kosul" -> 1L
        "sure" -> 2L
        "eslesme" -> 3L
        "cikarma" -> 4L
        "dosya" -> 5L
        "envanterDegisti" -> 6L
        "isaret" -> 7L
        "denemeTemizligi" -> 8L
        else -> 9L
    }

    /**
     * Records the candidate's USB vendor and product IDs and camera name. The result fields are
     * added by the caller.
     */
    fun buildReport(candidate: CameraSelection): JSONObject = JSONObject()
        .put("surum", 1)
        .put("ortam", CameraCompatCheck.environment)
        .put("uygulama", 328)
        .put("uretici", candidate.usbDevice.vendorId)
        .put("urun", candidate.usbDevice.productId)
        .put("kaynak", candidate.cameraName)

    suspend fun runTrial(
        context: Context,
        candidate: CameraSelection,
        inventory: DisplaySnapshot,
        verifiedDisplayMarker: () -> Boolean,
    ): JSONObject {
        // If the probe runs past 25 000 ms, withTimeout cancels it and throws
        // TimeoutCancellationException.
        return withTimeout(25_000L) {
            cameraProbeCoroutine(context, verifiedDisplayMarker, candidate, inventory)
        }
    }

    // The inventory must stay unchanged across a short delay to count as stable.
    suspend fun awaitStableInventory(context: Context): DisplaySnapshot {
        val first = CameraCompatCheck.snapshotInventory(context)
        delay(750L)
        // With a camera attached 300 ms after the first snapshot, the second snapshot differs, so
        // the check throws "envanterDegisti", counted as 6.
        if (CameraCompatCheck.snapshotInventory(context) != first) throw IllegalStateException("envanterDegisti")
        return first
    }

    fun snapshotInventory(context: Context): DisplaySnapshot {
        val usbManager = context.getSystemService(UsbManager::class.java)
        // A device counts as video if its device class or any single interface class is video,
        // which covers composite devices that declare the class only per interface.
        val usbDevices = usbManager.deviceList.values.filter {
            it.deviceClass == UsbConstants.USB_CLASS_VIDEO ||
                (0 until it.interfaceCount).any { index ->
                    it.getInterface(index).interfaceClass == UsbConstants.USB_CLASS_VIDEO
                }
        }.map { UsbDeviceId(it.deviceId, it.vendorId, it.productId) }.toSet()
        val cameraManager = context.getSystemService(CameraManager::class.java)
        val cameraIds = cameraManager.cameraIdList.toSet()
        // More than 16 USB video devices or camera IDs throws the standard "Check failed." error,
        // counted as 9.
        check(usbDevices.size <= 16 && cameraIds.size <= 16)
        return DisplaySnapshot(
            usbDevices = usbDevices,
            cameras = cameraIds.map { "camera2:${it}" }.toSet(),
            externalDevices = cameraIds.filter {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_EXTERNAL
            }.map { "camera2:${it}" }.toSet(),
        )
    }

    /** The current camera and USB video inventory ([snapshotInventory]). */
    fun cameraInventory(context: Context): DisplaySnapshot = snapshotInventory(context)

    /** [canRunCheck] with the verified display given as its marker text: verified while the marker is set. */
    @JvmName("canRunCheckWithMarker")
    fun canRunCheck(context: Context, marker: () -> String?): Boolean {
        // An empty marker string still counts as verified; only null does not.
        val verified: () -> Boolean = { marker() != null }
        return canRunCheck(context, verified)
    }

    // Runs only with the required permissions and while the vehicle stands still with recent readings.
    private fun canRunCheck(context: Context, verifiedDisplayMarker: () -> Boolean): Boolean {
        // The marker is checked first, so when it is false no settings, permission or reading
        // lookups happen.
        if (!verifiedDisplayMarker()) return false
        if (!(DashcamManager.defaultSettingsFlow.value.isDefaultCondition &&
                LisansYoneticisi.durum.value.type.isActive() &&
                Settings.canDrawOverlays(context) &&
                context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        ) {
            return false
        }
        // With no cached vehicle reading, the check cannot run.
        val snapshot = ReadingCache.snapshot.value ?: return false
        val now = System.currentTimeMillis()
        val gearbox = snapshot.gearboxState()
        // Only an autoModeType equal to exactly 1 passes.
        if (gearbox == null || gearbox.autoModeType != 1) return false
        val speed = snapshot.numberValue("speed.getCurrentSpeed")?.toDouble() ?: return false
        // Speed must be finite and between 0.0 inclusive and 0.5 exclusive. For example, 0.4
        // passes, while 0.5 and -0.1 fail.
        return !speed.isInfinite() && !speed.isNaN() && speed >= 0.0 && speed < 0.5 &&
            isFresh(snapshot, now, "gearbox.getGearboxAutoModeType") &&
            isFresh(snapshot, now, "speed.getCurrentSpeed") &&
            !DeviceStateCache.shared.isThermallyThrottled(context)
    }

    fun isFresh(snapshot: CarSnapshot, now: Long, key: String): Boolean {
        val updatedAt = snapshot.updatedAt[key] ?: return false
        // A reading updated 5 000 ms ago passes and one from 13 000 ms ago fails. A timestamp
        // ahead of now gives a negative difference and fails.
        return now - updatedAt in 0L..12000L
    }

    fun cleanupTrialDir(context: Context) {
        val directory = File(context.cacheDir, "kamera-deneme")
        // Throws when the directory does not resolve directly under the canonical cache directory,
        // for example when "kamera-deneme" is a link elsewhere.
        check(directory.canonicalFile.parentFile == context.cacheDir.canonicalFile)
        // A missing directory is not an error. A failed delete throws "denemeTemizligi", which
        // checkpointValue counts as 8.
        if (directory.exists() && !directory.deleteRecursively()) throw IllegalStateException("denemeTemizligi")
    }
}
