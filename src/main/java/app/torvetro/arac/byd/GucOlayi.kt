/*
 * Registers once for ENGINE_POWER events, passes each raw value to a GucOlayKurali, and publishes
 * the values it accepts as Canli in a StateFlow. yoklandi feeds polled power readings to the same
 * rule, which decides whether the event stream can be trusted. The published value is cleared when
 * trust is lost. tazeKw adds an age and trust check on top of the flow. Events only arrive after
 * yonet has run.
 */
package app.torvetro.arac.byd

import android.content.Context
import app.torvetro.arac.gosterge.BydFeatureRegistrar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.telemetry.RecognitionUploader

/**
 * ENGINE_POWER olaylarından gelen gücü, kural güvenilir saydığında yayınlar.
 */
object GucOlayi {

    /**
     * Device class name handed to the registrar together with the ENGINE_POWER feature.
     */
    private const val AYGIT = "android.hardware.bydauto.engine.BYDAutoEngineDevice"

    /** Olay ile yoklama eşleşmesini değerlendiren kural ([GucOlayKurali]). */
    private val kural = GucOlayKurali()

    data class Canli(val kw: Float, val ms: Long)

    private val _canli = MutableStateFlow<Canli?>(null)
    val canli: StateFlow<Canli?> = _canli.asStateFlow()

    private fun geldi(deger: Int, ms: Long) {
        // The rule returns null for values outside -100..300 kW, while untrusted, or when the
        // value is within 5 kW of the last published one and arrives within 50 ms of it; the flow
        // then keeps its previous value.
        val evet = kural.olay(deger, ms) ?: return
        _canli.value = Canli(evet, ms)
    }

    /** Son kW, yaşı en fazla bir saniye olduğunda ve kural onaylamış (değilse null). */
    fun tazeKw(simdi: Long = System.currentTimeMillis()): Float? {
        val son = _canli.value ?: return null
        val yas = simdi - son.ms
        // Example: a value stamped 1000 read at 2500 is 1500 ms old and is rejected; a negative
        // age, from a stamp later than simdi, is rejected too.
        if (yas !in 0..GucOlayKurali.TAZELIK_MS || !kural.guvenilir) return null
        return son.kw
    }

    /**
     * Yoklanan gücü kurala besler. Güvenilirlik değişince kayıt yazar ve
     * güvenilmez olunca yayınlanan değeri siler; değişmezse seyrek özet yazar.
     */
    fun yoklandi(kw: Double?, simdi: Long) {
        if (kw == null || !kw.isFinite()) return
        kural.yoklama(kw.toFloat(), simdi)
        val evet = kural.guvenilir
        if (evet != sonGuven) {
            sonGuven = evet
            // Clearing here stops subscribers of canli from seeing a value published before trust
            // was lost.
            if (!evet) _canli.value = null
            runCatching {
                RecognitionUploader.postEvent("guc.olay", "uygulama", "bilgi", hash = if (evet) "guvenilir" else "guvenilmez", zarfMesaj = kural.ozet())
            }
        } else {
            runCatching {
                RecognitionUploader.postEvent("guc.olay", "uygulama", "bilgi", hash = "ozet", zarfMesaj = kural.ozet(), pin = 900_000L)
            }
        }
    }

    /**
     * Starts false, so the first poll that makes the rule trusted counts as a change and is
     * logged.
     */
    @Volatile
    private var sonGuven = false

    @Synchronized
    fun yonet(context: Context) {
        // The listener is built on the first call and reused; later calls only register it again.
        val d = dinleyici ?: BydFeatureRegistrar(
            AYGIT,
            arrayOf("ENGINE_POWER"),
            { _, deger -> geldi(deger, System.currentTimeMillis()) }
        ).also { dinleyici = it }
        val onceki = sonKayit
        sonKayit = d.registerFeatures(BydBaglami(context.applicationContext))
        if (sonKayit != onceki) {
            // Kayıt sonucu değiştiyse günlüğe yazılır.
            runCatching {
                RecognitionUploader.postEvent("olay.kayit", "uygulama", "bilgi", hash = "guc", zarfMesaj = sonKayit)
            }
        }
    }

    @Volatile
    private var sonKayit: String = "yok"
    private var dinleyici: BydFeatureRegistrar? = null
}
