/*
 * Opens and closes a hidden AVM camera through reflection, loading its classes with the class
 * loader from BmmYukleyici and feeding frames into a SurfaceTexture. ac takes the OwnerGate, looks
 * up the camera id, opens the camera, and attaches the texture directly or, for center channel 5,
 * through a strip mosaic. It then registers an event proxy and starts the preview. All mutable
 * camera state is guarded by @Synchronized on this object. The canliTutuyor and merkezTutuyor
 * flags make a live or center holder refuse ac and kapat calls that lack the matching flag.
 */
package app.torvetro.arac.byd

import app.actions.LayoutMath
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import app.recording.OwnerGate
import app.support.DiagnosticLog
import app.sync.LiveStreamManager
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * BYD AVM (panorama) kamerasını gizli `android.hardware.AVMCamera` sınıfı
 * üzerinden yansımayla açıp kapatır.
 */
object PanoramaKamera {

    /**
     * Text from the last kareHizi call: "kameraYok" or "yontemYok" when the camera or method is
     * missing, otherwise the text from KareHiziDonusu.metin; starts as "-".
     */
    @Volatile
    var sonKareHiziDonus: String = "-"
        private set

    /**
     * Receives the event id when an event in OLUM_OLAYLARI arrives; anything it throws is
     * swallowed in handleEvent.
     */
    @Volatile
    var olumDinleyici: ((Int) -> Unit)? = null

    /** Kameranın düştüğünü bildiren olay kimlikleri. */
    val OLUM_OLAYLARI = setOf(8, 1002, 1008)

    /**
     * Set only after preview starts with canli=true; while set, ac and kapat calls without
     * canli=true are refused.
     */
    @Volatile
    var canliTutuyor = false
        private set
    /**
     * While set, ac without merkez returns "canli" during an active live stream and "mesgul"
     * otherwise.
     */
    private var merkezTutuyor = false
    /**
     * kamera and tip are the opened AVMCamera instance and its class; mozaik exists only on the
     * channel-5 center path.
     */
    private var kamera: Any? = null
    private var mozaik: AvmSeritMozaigi? = null
    private var tip: Class<*>? = null

    /** Kamerayı tutan akışın adı. */
    private var sahibi = "panorama"

    // Kaydedilen olay arayüzü; kapatırken geri çekmek için tutulur.
    private var olayArayuzu: Class<*>? = null

    val acikMi: Boolean
        @Synchronized get() = kamera != null

    /**
     * Aç. Null = tamam, metin = hangi adımda düştü.
     */
    @Synchronized
    fun ac(
        context: Context,
        yuzey: SurfaceTexture,
        kanal: Int,
        canli: Boolean = false,
        merkez: Boolean = false,
        ilkFps: Int = 0,
    ): String? {
        // A channel outside 1..5 throws before the try, so it reaches the caller instead of
        // becoming a step name.
        require(kanal in 1..5)
        if (merkezTutuyor && !merkez) return if (LiveStreamManager.isActive) "canli" else "mesgul"
        if (canliTutuyor && !canli) return "canli"
        // Önceki oturumu bırak.
        kapat(canli, merkez)
        val s = if (merkez) "merkez" else "panorama"
        // Set before acquiring so a later kapat releases under this name; it is updated even when
        // the gate refuses.
        sahibi = s
        if (!OwnerGate.acquireAndRun(s)) return "dashcam"
        merkezTutuyor = merkez
        return try {
            val c = yukleyici(context)
            // getCameraId is static; a negative id ends the attempt with "pano_h".
            val id = (Class.forName("android.hardware.BmmCameraInfo", true, c)
                .getMethod("getCameraId", String::class.java)
                .invoke(null, "pano_h") as Number).toInt()
            if (id < 0) { kapat(canli, merkez); return "pano_h" }
            val t = Class.forName("android.hardware.AVMCamera", true, c)
            val k = t.getMethod("open", Int::class.javaPrimitiveType).invoke(null, id)
            if (k == null) { kapat(canli, merkez); return "open" }

            // Stored before the remaining steps so any failing step's kapat can stop and close
            // this instance.
            tip = t; kamera = k

            // Merkez ekranın 5. kanalı ayrı yoldan açılır.
            if (merkez && kanal == 5) {
                return electroYolu(t, k, c, yuzey, ilkFps, canli, merkez)
            }
            yuzey.setDefaultBufferSize(1280, 960)
            if (t.getMethod("addTexture", SurfaceTexture::class.java, Int::class.javaPrimitiveType)
                    .invoke(k, yuzey, kanal) != true) { kapat(canli, merkez); return "addTexture" }
            olayDinle(t, k, c)
            t.getMethod("startPreview").invoke(k)
            // Set last, so a failed open never leaves the live hold in place.
            canliTutuyor = canli
            null
        } catch (e: Throwable) {
            // Yarım açık kalan kamerayı bırak.
            kapat(canli, merkez)
            (e.cause ?: e).javaClass.simpleName
        }
    }

    /** Kare hızını ayarlar; sonucun metni [sonKareHiziDonus]'te kalır. */
    @Synchronized
    fun kareHizi(fps: Int): Boolean {
        val k = kamera ?: run { sonKareHiziDonus = "kameraYok"; return false }
        val m = runCatching {
            tip?.getMethod("setCameraFps", Int::class.javaPrimitiveType)
        }.getOrNull() ?: run { sonKareHiziDonus = "yontemYok"; return false }
        val donus = runCatching { m.invoke(k, fps) }
        // KareHiziDonusu receives the void flag plus the invoke's result or exception and produces
        // both the text and the success value.
        val metin = KareHiziDonusu.metin(m.returnType == Void.TYPE,
            donus.getOrNull(), donus.exceptionOrNull())
        sonKareHiziDonus = metin
        return KareHiziDonusu.basarili(m.returnType == Void.TYPE,
            donus.getOrNull(), donus.exceptionOrNull())
    }

    /** Önizlemeyi şerit mozaiği üzerinden açar. Null = tamam, metin = hangi adımda düştü. */
    private fun electroYolu(
        t: Class<*>, k: Any, c: ClassLoader, yuzey: SurfaceTexture,
        ilkFps: Int, canli: Boolean, merkez: Boolean,
    ): String? {
        olayDinle(t, k, c)
        // This is a nested call while the lock is held; an ilkFps of 0 skips it.
        if (ilkFps > 0) kareHizi(ilkFps)
        // A false result is only logged; the texture stays at 1280×960 while the camera is asked
        // for 5120×960, four times that width.
        if (t.getMethod("setPreviewSize", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                .invoke(k, 5120, 960) == false)
            DiagnosticLog.olayEkle("avmAcma", "setPreviewSizeFalse")
        yuzey.setDefaultBufferSize(1280, 960)
        val mo = AvmSeritMozaigi(yuzey, 1280, 960); mozaik = mo
        // The camera draws into the mosaic's input surface at index 0 instead of the texture
        // itself.
        if (t.getMethod("addPreviewSurface", Surface::class.java, Int::class.javaPrimitiveType)
                .invoke(k, mo.girdi, 0) != true) { kapat(canli, merkez); return "addPreviewSurface" }
        t.getMethod("startPreview").invoke(k)
        canliTutuyor = canli
        return null
    }

    private fun olayDinle(t: Class<*>, k: Any, c: ClassLoader) {
        runCatching {
            val arayuz = Class.forName("android.hardware.AVMCamera\$IEventCallback", true, c)
            val olay = Proxy.newProxyInstance(c, arrayOf(arayuz), this::handleEvent)
            t.getMethod("setEventCallback", arayuz).invoke(k, olay)
            // Recorded only after a successful registration, so kapat unregisters only what was
            // registered.
            olayArayuzu = arayuz
        }.onFailure { LayoutMath.logThrowable("avmOlayKaydi", it) }
    }

    // Kamera olay geri çağrısının vekil işleyicisi.
    private fun handleEvent(kamera: Any?, method: Method, os: Array<Any?>?): Any? {
        return when (method.name) {
            "onEvent" -> {
                // The event id is the second argument of onEvent; non-Int values are ignored.
                val olay = os?.getOrNull(1) as? Int
                if (olay != null && olay in OLUM_OLAYLARI) {
                    runCatching { olumDinleyici?.invoke(olay) }
                }
                null
            }
            "toString" -> "TorvetroAvmOlay"
            "equals" -> kamera === os?.getOrNull(0)
            "hashCode" -> System.identityHashCode(kamera)
            else -> null
        }
    }

    @Synchronized
    fun kapat(canli: Boolean = false, merkez: Boolean = false) {
        if (merkezTutuyor && !merkez) return
        if (canliTutuyor && !canli) return
        canliTutuyor = false; merkezTutuyor = false
        // With no camera open, the gate is still released for non-center owners.
        val k = kamera ?: run {
            if (!merkez && sahibi != "merkez") OwnerGate.release(sahibi)
            return
        }
        // Each teardown step runs in its own runCatching, so one failure does not skip the
        // callback removal, surface removal, stop or close.
        runCatching {
            val ol = olayArayuzu
            if (ol != null) tip?.getMethod("setEventCallback", ol)?.invoke(k, null)
        }
        mozaik?.let { m -> runCatching {
            tip?.getMethod("rmPreviewSurface", Surface::class.java, Int::class.javaPrimitiveType)
                ?.invoke(k, m.girdi, 0)
        } }
        runCatching { tip?.getMethod("stopPreview")?.invoke(k) }
        runCatching { tip?.getMethod("close")?.invoke(k) }
        kamera = null
        // The field is cleared before birak runs, so a failing release still leaves it unset.
        mozaik?.let { mozaik = null; runCatching { it.birak() } }
        if (!merkez && sahibi != "merkez") OwnerGate.release(sahibi)
    }

    internal fun yukleyici(context: Context): ClassLoader = BmmYukleyici.yukleyici(context)
}
