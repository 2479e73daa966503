/*
 * Keeps a live inventory of the car's camera sources and publishes it as a read-only StateFlow.
 * Scan requests from the init block, scheduleRefresh and requestScan all go into one conflated
 * channel. A single IO coroutine drains that channel by running scanCameras once per request, so
 * scans never overlap. scheduleRefresh debounces bursts on the main looper before it sends. Each
 * scan merges a DiLink 5 placeholder, camera2 devices, USB video devices and BMM cameras found by
 * reflection into at most 16 entries, and publishes them only if the context and generation are
 * unchanged.
 */
package app.recording

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import app.actions.DeviceEventReceiver
import app.torvetro.arac.byd.BmmYukleyici
import app.torvetro.arac.byd.BmmYukleyiciKurali
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.byd.YolKamerasi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

object CameraDiscovery {
  /** The discovery itself, as the compiled callers read it (ResetCoroutine). */
  @JvmField
  val instance: CameraDiscovery = this

  private val stateFlow = MutableStateFlow(
    CameraInventoryState(
      timeMs = 0L,
      sources = emptyList<CameraSource>(),
      packages = emptyList<String>(),
      panorama = null,
    ),
  )
  internal val readOnlyState = stateFlow.asStateFlow()
  /**
   * CONFLATED keeps at most one pending request, so any number of sends while a scan runs collapse
   * into a single follow-up scan, and trySend never has to wait.
   */
  internal val refreshChannel = Channel<Unit>(Channel.CONFLATED)
  /**
   * SupervisorJob keeps a failure in one launched coroutine from cancelling the other, and
   * Dispatchers.IO keeps the system-service and reflection work of a scan off the main thread.
   */
  private val discoveryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private val mainHandler = Handler(Looper.getMainLooper())
  /**
   * This runs on the main looper, and trySend on the conflated channel does not block it.
   */
  private val refreshTask = Runnable {
    refreshChannel.trySend(Unit)
  }
  /**
   * start registers this for USB attach and detach broadcasts; each event only debounces a scan,
   * so a burst of events yields one scan.
   */
  private val idleTask = DeviceEventReceiver {
    scheduleRefresh()
  }
  private val availabilityProbe = CameraAvailabilityListener()
  @Volatile var appContext: Context? = null
  /**
   * scanCameras reads this at its start and again at its end, and publishes only if both reads
   * match, so changing it discards a scan already under way.
   */
  @Volatile var generation = 0L
  var lastRefresh = 0L

  /**
   * The first coroutine runs scans one after another; the second queues the first request. Until
   * start sets appContext that scan returns at once, so the first real inventory comes from the
   * scan that start schedules.
   */
  init {
    discoveryScope.launch {
      for (request in refreshChannel) scanCameras()
    }
    discoveryScope.launch {
      refreshChannel.send(Unit)
    }
  }

  fun getState(): StateFlow<CameraInventoryState> = readOnlyState

  /** The application context [idleTask] and [availabilityProbe] are registered on ([start]). */
  private var registeredOn: Context? = null

  /**
   * Starts discovery on the app's context (TorvetroServisi): a USB device attached or detached ([idleTask]) or a
   * camera coming or going ([availabilityProbe]) asks for a new scan; then the first scan is asked for.
   */
  @Synchronized
  fun start(context: Context) {
    val app = context.applicationContext
    appContext = app
    // The identity check means repeated start calls with the same application context register the
    // receiver and the callback only once, while every call still schedules a scan.
    if (registeredOn !== app) {
      registeredOn = app
      // runCatching swallows a registration failure, so discovery still runs without that trigger.
      runCatching { app.registerReceiver(idleTask, IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED).apply { addAction(UsbManager.ACTION_USB_DEVICE_DETACHED) }) }
      runCatching { app.getSystemService(CameraManager::class.java).registerAvailabilityCallback(availabilityProbe, mainHandler) }
    }
    scheduleRefresh()
  }

  /** DiLink 5 BMM camera discovery is on: a configured BMM group is usable, so the qcarcam placeholder is not listed. */
  val enabled: Boolean get() = Dl5BmmRule.anyActive

  /**
   * Sources are built in a fixed order (placeholder, camera2, USB, BMM), and that order decides
   * what survives the cap of 16; each group is wrapped in runCatching, so a failure adds an
   * okunamadi entry instead of ending the scan.
   */
  fun scanCameras() {
    val ctx = appContext ?: return
    val session = generation
    val sources = ArrayList<CameraSource>()
    val hasCameraPermission = ctx.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    val dil5 = YetenekDeposu.guncel.platform == Platform.DILINK5
    val dil5Ts = dil5 && Dilink5Yukleyici.tsYokMu(ctx)
    val dl5BmmConfigured = dil5 && dil5Ts
    // getCameraId is called by reflection for five role names, and a failing name maps to -1; a
    // missing loader or class leaves the map empty, so every bmmId lookup below yields -1.
    val bmmBinding: Map<String, Int> = if (dl5BmmConfigured) {
      runCatching {
        val yukleyici = BmmYukleyici.coz(ctx).yukleyici ?: return@runCatching null
        val info = Class.forName("android.hardware.BmmCameraInfo", true, yukleyici)
        val m = info.getMethod("getCameraId", String::class.java)
        LinkedHashMap<String, Int>().also { ids ->
          listOf("pano_h", "front", "rear", "dms", "rvs").forEach { name ->
            ids[name] = runCatching { (m.invoke(null, name) as Number).toInt() }.getOrDefault(-1)
          }
        }
      }.getOrDefault(null).orEmpty()
    } else emptyMap()
    // Eksik kimlikler -1 sayılır.
    val bmmId: (String) -> Int = { name -> bmmBinding[name] ?: -1 }
    // For example, pano_h=3, front=2, rear=-1 and rvs=5 give AVM and YOL; GERI is added only when
    // rvs is found and pano_h is not, e.g. pano_h=-1 and rvs=5.
    val dl5Roles = ArrayList<BmmSource>()
    if (bmmId("pano_h") >= 0) dl5Roles += BmmSource.AVM
    if (bmmId("rear") >= 0 || bmmId("front") >= 0) dl5Roles += BmmSource.YOL
    if (bmmId("rvs") >= 0 && bmmId("pano_h") < 0) dl5Roles += BmmSource.GERI
    // This is called before anyActive is read at the placeholder and loader steps below.
    Dl5BmmRule.configure(ctx, dl5BmmConfigured, dl5Roles)
    var avmKanitli: Boolean? = null
    if (dil5 && !Dl5BmmRule.anyActive) {
      val dilink5Device = AppScreens.isDilink5Device(ctx)
      // The status is izin without the CAMERA permission, otherwise aday on a DiLink 5 device and
      // destekYok elsewhere; panorama becomes true only on such a device.
      val durum = if (!hasCameraPermission) "izin"
        else if (dilink5Device) "aday"
        else "destekYok"
      sources += CameraSource("sl7:mozaik", "qcarcam", durum, 1280, 960)
      avmKanitli = if (dilink5Device) true else null
    }
    // A throw anywhere here, e.g. while reading one id's characteristics, stops the loop and
    // appends one generic camera2 entry after those already added.
    runCatching {
      val cameraManager = ctx.getSystemService(CameraManager::class.java)
      val ids = cameraManager.cameraIdList
      // At most eight ids are examined.
      for (id in ids.take(8)) {
        if (id.length > 60) continue
        val chars = cameraManager.getCameraCharacteristics(id)
        val map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
        // This picks the largest SurfaceTexture size by area within 1280x960: from 1920x1080,
        // 1280x720 and 640x480 it takes 1280x720. If none fits and permission is granted, the
        // source is destekYok with size 0x0.
        val previewTavan = map?.getOutputSizes(SurfaceTexture::class.java)
          ?.filter { it.width <= 1280 && it.height <= 960 }
          ?.maxByOrNull { it.width * it.height }
        val lensFacing = chars.get(CameraCharacteristics.LENS_FACING)
        val harici = lensFacing == CameraCharacteristics.LENS_FACING_EXTERNAL
        sources += CameraSource(
          code = "camera2:$id",
          type = if (harici) "harici" else "camera2",
          status = if (!hasCameraPermission) "izin" else if (previewTavan != null) "aday" else "destekYok",
          width = previewTavan?.width ?: 0,
          height = previewTavan?.height ?: 0,
          rotation = chars.get(CameraCharacteristics.SENSOR_ORIENTATION),
          orientation = lensFacing,
        )
      }
    }.onFailure { sources += CameraSource("camera2", "camera2", if (!hasCameraPermission) "izin" else "okunamadi") }
    // UVC/USB kameralar: kendisi ya da arayüzlerinden biri video sınıfında olan en fazla dört cihaz.
    runCatching {
      // The index counts only matching devices, so two identical cameras get distinct codes such
      // as usb:1:2:0 and usb:1:2:1.
      val usbManager = ctx.getSystemService(UsbManager::class.java)
      usbManager.deviceList.values
        .filter { device ->
          device.deviceClass == UsbConstants.USB_CLASS_VIDEO ||
            (0 until device.interfaceCount).any { idx -> device.getInterface(idx).interfaceClass == UsbConstants.USB_CLASS_VIDEO }
        }
        .take(4)
        .forEachIndexed { i, device ->
          sources += CameraSource("usb:${device.vendorId}:${device.productId}:$i", "usb", "algilandi")
        }
    }.onFailure { sources += CameraSource("usb", "usb", "okunamadi") }
    // DL5'te BMM yükleyicisi yalnız kural etkinse çözülür.
    val yukleyiciSonuc: BmmYukleyici.Sonuc? = if (dil5) {
      // Off DiLink 5 the loader is always resolved; on DiLink 5 without an active rule, no BMM
      // entries are listed at all.
      if (Dl5BmmRule.anyActive) BmmYukleyici.coz(ctx) else null
    } else BmmYukleyici.coz(ctx)
    // A result without a loader lists its reason code as okunamadi; a loader whose reason
    // kanitliMi rejects is listed as algilandi and is still scanned below.
    if (yukleyiciSonuc != null && yukleyiciSonuc.yukleyici == null) {
      sources += CameraSource(BmmYukleyiciKurali.kod(yukleyiciSonuc.neden), "bmm", "okunamadi")
    }
    if (yukleyiciSonuc?.yukleyici != null && !BmmYukleyiciKurali.kanitliMi(yukleyiciSonuc.neden)) {
      sources += CameraSource(BmmYukleyiciKurali.kod(yukleyiciSonuc.neden), "bmm", "algilandi")
    }
    // Unlike the earlier lookup, one failing getCameraId here aborts the rest of this block and
    // appends a generic bmm okunamadi entry, while the entries already added stay.
    yukleyiciSonuc?.yukleyici?.let { bmmLoader ->
      runCatching {
        val info = Class.forName("android.hardware.BmmCameraInfo", true, bmmLoader)
        val m = info.getMethod("getCameraId", String::class.java)
        val ids = HashMap<String, Int>()
        for (name in listOf("pano_h", "front", "rear", "dms", "rvs")) {
          val id = (m.invoke(null, name) as Number).toInt()
          ids[name] = id
          // pano_h comes first in the list, so once its id is read, panorama is decided here,
          // replacing the placeholder's value.
          if (name == "pano_h") {
            avmKanitli = id >= 0 && CameraSourceRules.isSourceAllowed("avm:5", dl5BmmConfigured, Dl5BmmRule::durum)
          }
          // rvs never gets its own bmm entry and only feeds the rear-view source below. A found
          // pano_h becomes the 1280x960 avm:5 source if allowed; the others appear as, e.g.,
          // bmm:front:2, marked aday even without permission.
          if (id >= 0 && name != "rvs") {
            if (name == "pano_h") {
              if (CameraSourceRules.isSourceAllowed("avm:5", dl5BmmConfigured, Dl5BmmRule::durum)) {
                sources += CameraSource("avm:5", "bmm", if (hasCameraPermission) "aday" else "izin", 1280, 960)
              }
            } else {
              sources += CameraSource("bmm:$name:$id", "bmm", "aday")
            }
          }
        }
        val yolDurum = if (hasCameraPermission) "aday" else "izin"
        val bmmYolKameralar = YolKamerasi.kameralar(
          arka = ids["rear"] ?: -1,
          on = ids["front"] ?: -1,
        )
        // Road cameras that the rule allows are listed as oem at 1920x1080 with rotation 0.
        val bmmYolSources = bmmYolKameralar
          .filter { yolCamera -> CameraSourceRules.isSourceAllowed(yolCamera.kod, dl5BmmConfigured, Dl5BmmRule::durum) }
        bmmYolSources.forEach { yolCamera -> sources += CameraSource(yolCamera.kod, "oem", yolDurum, 1920, 1080, 0, null) }
        val geriDurum = if (hasCameraPermission) "aday" else "izin"
        val geri = YolKamerasi.geriKamerasi(
          rvs = ids["rvs"] ?: -1,
          pano = ids["pano_h"] ?: -1,
        )?.takeIf { cam -> CameraSourceRules.isSourceAllowed(cam.kod, dl5BmmConfigured, Dl5BmmRule::durum) }
        if (geri != null) sources += CameraSource(geri.kod, "rvs", geriDurum, geri.genislik, geri.yukseklik, 0, null)
        // For example, rear=1 gives the set {"1"}, so camera2:1 with a sensor orientation of 90 is
        // reset; pano_h ids are not included.
        val bmmIds = listOf("rear", "front", "rvs").mapNotNull { ids[it]?.takeIf { id -> id >= 0 }?.toString() }.toSet()
        for (i in sources.indices) {
          val source = sources[i]
          // BMM'nin de kullandığı camera2 kimliklerinde yönelim sıfırlanır.
          if (source.code.startsWith("camera2:") && source.code.removePrefix("camera2:") in bmmIds && source.rotation != 0) {
            sources[i] = source.resetRotation()
          }
        }
        // BMM AVM ve yol kameraları varken, DL5 kuralı dışında karma kaynak da listelenir.
        if ((ids["pano_h"] ?: -1) >= 0 && bmmYolKameralar.isNotEmpty() && !dl5BmmConfigured) {
          sources += CameraSource("karma", "karma", if (hasCameraPermission) "aday" else "izin", 1280, 960)
        }
      }.onFailure { sources += CameraSource("bmm", "bmm", "okunamadi") }
    }
    // Yüklü BYD kamera uygulamaları.
    val byd = listOf("com.byd.auto_camera", "com.byd.bydcamera", "com.byd.cameramanager")
      .filter { pkg -> runCatching { ctx.packageManager.getPackageInfo(pkg, 0) }.isSuccess }
    // Tarama sırasında bağlam ya da oturum değiştiyse sonuç yayımlanmaz.
    if (appContext !== ctx || generation != session) return
    // Entries past the sixteenth are dropped, so in a crowded car the BMM entries, appended last,
    // are the first to go.
    val inventory = CameraInventoryState(
      timeMs = System.currentTimeMillis(),
      sources = sources.take(16),
      packages = byd,
      panorama = avmKanitli,
    )
    stateFlow.value = inventory
  }

  /** Queues a scan at once, without the debounce of [scheduleRefresh] (PlatformHandler: the car's platform changed). */
  @JvmStatic
  fun requestScan() {
    // If a request is already waiting, it absorbs this one.
    refreshChannel.trySend(Unit)
  }

  @JvmStatic
  fun scheduleRefresh() {
    // Removing the pending post first makes this a debounce: calls at 0, 100 and 200 ms produce
    // one send at 450 ms.
    mainHandler.removeCallbacks(refreshTask)
    mainHandler.postDelayed(refreshTask, 250L)
  }
}
