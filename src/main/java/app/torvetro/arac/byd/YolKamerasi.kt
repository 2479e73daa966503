package app.torvetro.arac.byd

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean

/**
 * BYD BMM yol kamerasını yansımayla (NormalCamera/AVMCamera) açar ve kapatır. HAL çağrıları ayrı bir
 * arka plan iş parçacığında serileşir.
 */
internal object YolKamerasi {
    /** The camera worker's handler (the lazy isParcacigi), for the Java initializer lambda. */
    @JvmStatic
    fun getWorkerHandler(): Handler = isParcacigi


    /** Geri (rvs) kamerasının dış kodu. */
    const val GERI = "rvs"
    const val GENISLIK = 1920
    const val YUKSEKLIK = 1080
    const val GERI_GENISLIK = 768
    const val GERI_YUKSEKLIK = 480

    /** Açma ve kapatma beklemesinin üst sınırı — takılan bir HAL çağrısı çağıranı askıda bırakmasın. */
    const val ACMA_SURESI_MS = 8_000L

    /** Dış `oem:N` kodu (N = 1 veya 2). */
    private val KOD = Regex("""oem:[12]""")

    // neden() tarafından olduğu gibi döndürülen bilinen hata kodları.
    private val NEDENLER = setOf("kaynakYok", "oemAcma", "oemYuzey", "oemOnizleme", "oemZamanAsimi")

    /** Kamera açma/kapatma bir arka plan iş parçacığında serileşir. */
    private val isParcacigi: Handler by lazy {
        // A single looper thread keeps HAL calls in order. It starts on first use and is never
        // quit.
        HandlerThread("TorvetroYolKamerasi").apply { start() }.looper.let(::Handler)
    }

    /** Açık bir kamera: yansıma sınıfı, nesnesi, önizleme yüzeyi ve açıldığı yol ("normal"/"avm"). */
    class Acik internal constructor(
        internal val tip: Class<*>,
        internal val nesne: Any,
        internal val yuzey: Surface,
        val yol: String,
    )

    /** Bir kamera kaynağı: dış kod, BMM etiketi, HAL kimliği ve önizleme boyutu. */
    data class Kamera(
        val kod: String,
        val etiket: String,
        val kimlik: Int,
        val genislik: Int = GENISLIK,
        val yukseklik: Int = YUKSEKLIK,
    )

    /** Geri kamera yalnızca rvs kimliği varsa ve pano kimliği yoksa kullanılır. */
    fun geriKamerasi(rvs: Int, pano: Int): Kamera? =
        if (rvs >= 0 && pano < 0) Kamera(GERI, "rvs", rvs, GERI_GENISLIK, GERI_YUKSEKLIK) else null

    /** Kod bir BMM kamerasını (oem:N veya rvs) mı gösteriyor? */
    fun bmmTekMi(kod: String): Boolean = kodMu(kod) || geriMi(kod)

    /** Dış kodu, etiketten kimlik çözen işlevle bir kameraya çevirir. */
    fun bul(kod: String, etiketKimligi: (String) -> Int): Kamera? = when {
        // If a pano_h id resolves, rvs yields no camera even when its own id exists.
        geriMi(kod) -> geriKamerasi(etiketKimligi("rvs"), etiketKimligi("pano_h"))
        kodMu(kod) -> kameralar(etiketKimligi("rear"), etiketKimligi("front")).firstOrNull { it.kod == kod }
        else -> null
    }

    /** Kod oem:N biçiminde mi? */
    fun kodMu(kod: String): Boolean = KOD.matches(kod)

    /** Kod geri (rvs) kamerasını mı gösteriyor? */
    fun geriMi(kod: String): Boolean = kod == GERI

    /**
     * A non-numeric id or any reflection failure gives false.
     */
    fun bmmKimligiMi(context: Context, id: String): Boolean =
        id.toIntOrNull()?.let { kimlik ->
            runCatching {
                Class.forName("android.hardware.BmmCameraInfo", true, PanoramaKamera.yukleyici(context))
                    .getMethod("getCameraId", String::class.java)
                    .let { m -> listOf("rear", "front", "rvs").any { (m.invoke(null, it) as Number).toInt() == kimlik } }
            }.getOrDefault(false)
        } ?: false

    /** rear ve front kimliklerinden oem:N kodlu kameralar; ikisi aynıysa yalnızca biri. */
    fun kameralar(arka: Int, on: Int): List<Kamera> = buildList {
        // `size + 1` numbers only the sources that exist, so rear is always oem:1 when present.
        // With arka=-1 and on=3, front becomes oem:1. With arka=on=2, only rear is listed.
        if (arka >= 0) add(Kamera("oem:${size + 1}", "rear", arka))
        if (on >= 0 && on != arka) add(Kamera("oem:${size + 1}", "front", on))
    }

    /**
     * Only the listed codes pass through. Any other failure is reported by its class name, such as
     * "InvocationTargetException" from a reflective call.
     */
    fun neden(e: Throwable): String =
        (e as? IllegalStateException)?.message?.takeIf { it in NEDENLER } ?: e::class.java.simpleName

    /**
     * Kamerayı iş parçacığında açar; [ACMA_SURESI_MS] içinde açılmazsa `oemZamanAsimi` fırlatır ve
     * geç açılan kamerayı kapatır.
     */
    suspend fun ac(context: Context, kod: String, doku: SurfaceTexture): Acik {
        val sonuc = CompletableDeferred<Acik>()
        val iptal = AtomicBoolean(false)
        isParcacigi.post {
            val acik = runCatching { acHemen(context, kod, doku) }
            // If the timeout or cancellation has already fired, the late-opened camera is closed
            // here on the worker thread. `complete` also returns false once the caller's catch has
            // run, so either this side or the catch closes it, never both.
            if (acik.isSuccess && (iptal.get() || !sonuc.complete(acik.getOrThrow()))) kapatHemen(acik.getOrThrow())
            acik.exceptionOrNull()?.let(sonuc::completeExceptionally)
        }
        return try {
            withTimeout(ACMA_SURESI_MS) { sonuc.await() }
        } catch (e: TimeoutCancellationException) {
            iptal.set(true)
            // The open may have finished just as the timer expired, so the already-completed
            // result is closed here instead of leaking.
            if (!sonuc.completeExceptionally(e)) {
                sonuc.runCatching { getCompleted() }.getOrNull()?.let { isParcacigi.post { kapatHemen(it) } }
            }
            throw IllegalStateException("oemZamanAsimi")
        } catch (e: CancellationException) {
            iptal.set(true)
            // Outer cancellation gets the same cleanup as a timeout, but the original cancellation
            // is rethrown.
            if (!sonuc.completeExceptionally(e)) sonuc.runCatching { getCompleted() }.getOrNull()
                ?.let { isParcacigi.post { kapatHemen(it) } }
            throw e
        }
    }

    /** Önce NormalCamera, olmazsa AVMCamera ile açmayı dener. */
    private fun acHemen(context: Context, kod: String, doku: SurfaceTexture): Acik {
        val cl = PanoramaKamera.yukleyici(context)
        val cicd = Class.forName("android.hardware.BmmCameraInfo", true, cl).getMethod("getCameraId", String::class.java)
        // Etiket çözülemezse kimlik -1 sayılır.
        val k = bul(kod) { etiket ->
            runCatching { (cicd.invoke(null, etiket) as Number).toInt() }.getOrDefault(-1)
        } ?: error("kaynakYok")
        // The buffer size is set before the Surface is created so the preview matches the source
        // size, for example 768x480 for rvs.
        doku.setDefaultBufferSize(k.genislik, k.yukseklik)
        val surface = Surface(doku)
        // NormalCamera is tried first; AVMCamera is only the fallback.
        for (sinif in arrayOf("android.hardware.NormalCamera", "android.hardware.AVMCamera")) {
            val tip = runCatching { Class.forName(sinif, true, cl) }.getOrNull() ?: continue
            // Açılamayan sınıf atlanır, sıradaki denenir.
            val nesne = runCatching { tip.getMethod("open", Int::class.java).invoke(null, k.kimlik) }.getOrNull() ?: continue
            val acik = Acik(tip, nesne, surface, if (sinif.endsWith("NormalCamera")) "normal" else "avm")
            runCatching { baglaVeBaslat(acik, k.genislik, k.yukseklik) }
                .onSuccess { return acik }
                .onFailure {
                    // The surface is kept because the next class reuses the same one.
                    kapatHemen(acik, false)
                    // AVMCamera son seçenektir: yüzey bırakılır ve hata iletilir.
                    if (sinif.endsWith("AVMCamera")) {
                        surface.release()
                        throw it
                    }
                }
        }
        surface.release()
        error("oemAcma")
    }

    /** Önizleme boyutunu ayarlar, yüzeyi ekler ve önizlemeyi başlatır; `false` dönen adım hata fırlatır. */
    private fun baglaVeBaslat(acik: Acik, genislik: Int, yukseklik: Int) {
        // A missing or failing setPreviewSize is ignored and the preview keeps its default size.
        runCatching { acik.tip.getMethod("setPreviewSize", Int::class.java, Int::class.java).invoke(acik.nesne, genislik, yukseklik) }
        val eklendi = if (acik.yol == "normal") {
            acik.tip.getMethod("addPreviewSurface", Surface::class.java)
                .invoke(acik.nesne, acik.yuzey) as? Boolean
        } else {
            // The AVM path takes an extra int argument, always passed as 0.
            acik.tip.getMethod("addPreviewSurface", Surface::class.java, Int::class.java)
                .invoke(acik.nesne, acik.yuzey, 0) as? Boolean
        }
        // Only an explicit false fails; a null or non-Boolean result counts as success.
        if (eklendi == false) error("oemYuzey")
        if (acik.tip.getMethod("startPreview").invoke(acik.nesne) == false) error("oemOnizleme")
    }

    /** Önizlemeyi durdurur, yüzeyi çıkarır ve kamerayı kapatır; istenirse yüzeyi de bırakır. Hatalar yutulur. */
    private fun kapatHemen(acik: Acik, yuzeyiBirak: Boolean = true) {
        // Each step is caught separately so a failing stopPreview or rmPreviewSurface still
        // reaches close.
        runCatching { acik.tip.getMethod("stopPreview").invoke(acik.nesne) }
        runCatching {
            if (acik.yol == "normal") acik.tip.getMethod("rmPreviewSurface", Surface::class.java).invoke(acik.nesne, acik.yuzey)
            else acik.tip.getMethod("rmPreviewSurface", Surface::class.java, Int::class.java).invoke(acik.nesne, acik.yuzey, 0)
        }
        runCatching { acik.tip.getMethod("close").invoke(acik.nesne) }
        if (yuzeyiBirak) {
            runCatching { acik.yuzey.release() }
        }
    }

    /** Kapatma aynı iş parçacığında serileşir; en fazla [ACMA_SURESI_MS] beklenir, süre dolarsa `null` döner. */
    suspend fun kapat(acik: Acik): Unit? {
        val bitti = CompletableDeferred<Unit>()
        isParcacigi.post {
            kapatHemen(acik)
            bitti.complete(Unit)
        }
        // On timeout the close still runs later on the thread; only the wait is abandoned.
        return withTimeoutOrNull(ACMA_SURESI_MS) { bitti.await() }
    }
}
