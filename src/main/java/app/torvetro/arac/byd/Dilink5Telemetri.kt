package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import java.lang.reflect.Modifier
import app.telemetry.RecognitionUploader
import app.trip.CarSnapshot

/**
 * D5 telemetrisi: [Dilink5TelemetriYolu]'nu kurar, kapatır ve okumaları ona yönlendirir.
 */
object Dilink5Telemetri {
    /** Whether a reading window is open: the signal camera is on or a signal event's window is open. */
    @JvmStatic
    fun isWindowOpen(): Boolean = OkumaPlani.sinyalKameraAcik || SinyalOlayi.pencereAcik()


    /**
     * Volatile so acilMetrikler, oku and kopukSonuclar read the current path without taking the
     * lock.
     */
    @Volatile private var yol: Dilink5TelemetriYolu? = null

    /** Zamanı gelmiş metrikler; yol kurulmamışsa boş liste. */
    fun acilMetrikler(): List<Metrik> =
        yol?.zamaniGelenler(12) ?: emptyList()

    @Synchronized
    fun baslat(context: Context) {
        // Does nothing off D5 or when already started, so repeated calls never build a second
        // path.
        if (!Dilink5Yukleyici.dilink5Mi || yol != null) return
        // The long-lived path keeps the application context, not the caller's.
        val uygulama = context.applicationContext
        Dilink5KilitKodu.yukle(uygulama)
        yol = Dilink5TelemetriYolu(
            {
                val yukleyici = Dilink5Yukleyici.tsYukleyici(uygulama)
                    ?: error("D5 TS SDK yok")
                // SDK yöneticileri statik getInstance(Context) ile alınır.
                Dilink5CarAdapter(yukleyici, { sinif: Class<*> ->
                    val getInstance = sinif.getMethod("getInstance", Context::class.java)
                    // invoke(null, …) needs a static method, and the result must be usable as the
                    // requested manager type; otherwise require throws IllegalArgumentException.
                    require(Modifier.isStatic(getInstance.modifiers) && sinif.isAssignableFrom(getInstance.returnType))
                    getInstance.invoke(null, uygulama) ?: error("D5 yönetici yok")
                })
            },
            { SystemClock.elapsedRealtime() },
            { SinyalOlayi.uyandir() },
            { OkumaPlani.sinyalKameraAcik || SinyalOlayi.pencereAcik() },
        )
    }

    @Synchronized
    fun kapat() {
        // Close before clearing, so a later baslat starts from a closed path.
        yol?.kapat()
        yol = null
    }

    /** Kilit kodunu araç görüntüsünden gözler; yeni öğrenildiyse saha notu düşer. */
    fun kilitGozle(context: Context, a: CarSnapshot?) {
        if (a == null || !Dilink5Yukleyici.dilink5Mi) return
        val karar = Dilink5KilitKodu.Kural.gozlem(a, SystemClock.elapsedRealtime()) ?: return
        val uygulama = context.applicationContext
        // The event is sent only when gozle returns true.
        if (Dilink5KilitKodu.gozle(uygulama, karar.kapiAcik, karar.ham)) {
            RecognitionUploader.postEvent("dl5.kilitKodu", "tani", "bilgi", hash = "ogrenildi", zarfMesaj = "acik=${karar.ham} kapi=sagOn")
        }
    }

    internal fun kopukSonuclar(): Map<String, OlcumSonucu> = yol?.kopukSonuclar().orEmpty()

    /** Yol yoksa ya da sonuç vermezse [OlcumDurumu.YOK] döner. */
    internal fun oku(m: Metrik): OlcumSonucu =
        yol?.oku(m) ?: OlcumSonucu(
            m.copy(
                m.component1(), m.component2(), m.component3(), m.component4(), m.component5(),
                m.component6(), m.component7(), m.component8(), m.component9(), m.component10(),
                false,
            ),
            null,
            null,
            OlcumDurumu.YOK,
            "dilink5TelemetriBaslatilmadi",
        )
}
