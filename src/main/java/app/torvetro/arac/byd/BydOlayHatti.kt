/*
 * Moves the device manager's main-looper handler onto a dedicated event thread by replacing its
 * mMainHandler field through reflection. kur allows one attempt per five minutes and tries the
 * default class lookup, then a DiLink 5 class loader. It records the chosen outcome in durum and
 * reports it when it changes. Once durum holds a success value, later kur calls do nothing.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import android.util.Log
import java.lang.reflect.Field
import app.telemetry.RecognitionUploader

/**
 * `BYDAutoDeviceManager` örneğinin ana döngüye bağlı `mMainHandler` alanını kendi olay
 * iş parçacığımızın işleyicisiyle değiştirir.
 */
object BydOlayHatti {
    /** The event thread (the lazy [ip]), for the Java initializer lambda. */
    @JvmStatic
    fun createHandlerThread(): HandlerThread = ip

    /** The event thread's handler (the lazy [handler]), for the Java initializer lambda. */
    @JvmStatic
    fun createHandler(): Handler = handler

    private const val ETIKET = "TorvetroBydOlay"

    private val ip: HandlerThread by lazy {
        HandlerThread(ETIKET, Process.THREAD_PRIORITY_DEFAULT).apply { start() }
    }

    @Volatile
    var durum = "yok"
        private set

    val handler: Handler by lazy {
        Handler(ip.looper)
    }

    /**
     * Starts so far below any elapsedRealtime value that the first kur call always passes the
     * five-minute check.
     */
    private var sonDenemeMs = -4_611_686_018_427_387_904L

    /**
     * Walks up the superclass chain and returns the first declared mMainHandler whose type is a
     * Handler, or null if there is none.
     */
    private fun alanBul(sinif: Class<*>?): java.lang.reflect.Field? {
        var c = sinif
        while (c != null) {
            runCatching { c.getDeclaredField("mMainHandler") }.getOrNull()
                ?.let { if (Handler::class.java.isAssignableFrom(it.type)) return it }
            c = c.superclass
        }
        return null
    }

    /**
     * Returns alanYok:* when the class, instance, field or value is missing. It returns baskasi
     * when a handler on a non-main looper is already set, zatenTasindi when the field already uses
     * the event thread, and tasindi after replacing it.
     */
    private fun tasi(uygulama: Context, yukleyici: ClassLoader?): String {
        val sinif = try {
            if (yukleyici == null) Class.forName("android.hardware.bydauto.BYDAutoDeviceManager")
            else Class.forName("android.hardware.bydauto.BYDAutoDeviceManager", true, yukleyici)
        } catch (e: ClassNotFoundException) {
            return "alanYok:sinif"
        }

        val ornek = sinif.getMethod("getInstance", Context::class.java).invoke(null, BydBaglami(uygulama))
            ?: return "alanYok:ornek"
        val alan = alanBul(ornek.javaClass) ?: return "alanYok:mMainHandler"

        alan.isAccessible = true
        // The check and the swap run while holding the instance's monitor, so they happen as one
        // step for any other code that locks the same object.
        synchronized(ornek) {
            val anki = alan.get(ornek) as? Handler ?: return "alanYok:deger"
            if (anki.looper == ip.looper) return "zatenTasindi"
            // Ana döngüde değilse başka bir işleyici konmuş; dokunulmaz.
            if (anki.looper != Looper.getMainLooper()) return "baskasi"
            alan.set(ornek, handler)
        }
        return "tasindi"
    }

    fun buradaMi(): Boolean = Looper.myLooper() == ip.looper

    @Synchronized
    fun kur(context: Context) {
        if (durum == "tasindi" || durum == "zatenTasindi") return
        val simdi = SystemClock.elapsedRealtime()
        // En fazla beş dakikada bir dene.
        if (simdi - sonDenemeMs < 300_000L) return
        sonDenemeMs = simdi

        val uyg = context.applicationContext

        // Önce varsayılan yükleyici (null), sonra çözülebilirse DiLink 5 yükleyicisi.
        val adaylar = buildList<ClassLoader?> {
            add(null)
            runCatching { Dilink5Yukleyici.yukleyici(uyg) }.getOrNull()?.let { add(it) }
        }

        // Example: the default lookup gives hata:X, which replaces the initial alanYok value. The
        // second loader then gives alanYok:sinif, and hata:X is kept.
        var son = "alanYok:sinif"
        for (yukleyici in adaylar) {
            val deneme = runCatching { tasi(uyg, yukleyici) }
                .getOrElse { "hata:${it.javaClass.simpleName}" }
            // Başarılı sonuç her zaman, diğerleri yalnız önceki sonuç "alanYok" iken alınır.
            if (deneme == "tasindi" || deneme == "zatenTasindi" || son.startsWith("alanYok")) son = deneme
        }
        val ayni = son == durum
        durum = son
        Log.i(ETIKET, "olay hatti: $son")
        // Posted only when the outcome differs from the previous durum, with the text before the
        // first colon as the error code.
        if (!ayni) {
            runCatching {
                RecognitionUploader.postEvent("byd.olayHatti", "uygulama", "bilgi", hataKodu = son.substringBefore(':'), zarfMesaj = son)
            }
        }
    }
}
