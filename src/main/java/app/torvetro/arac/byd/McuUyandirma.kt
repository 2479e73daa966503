/*
 * Reads and wakes an MCU value by reflection on the "auto" system service: erisim resolves getInt
 * and setInt once, and hazirla uses that handle to check the value, write a wake request when it
 * is 0, then poll for 1 or 10. Each step appends to the caller's iz trace, and gecerli lets the
 * caller stop waiting.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.delay
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * MCU uyandırma hazırlığı: MCU değeri 0 ise uyandırma yazılır ve değer
 * 1 ya da 10 olana dek beklenir.
 */
object McuUyandirma {

    enum class Durum { HAZIR, OKUNAMADI, SURE_DOLDU, UYANDIRMA_REDDEDILDI, ZAMAN_ASIMI }
    data class Sonuc(val durum: Durum, val mcu: Int) { val hazirMi: Boolean get() = durum == Durum.HAZIR }

    class Erisim(internal val auto: Any, internal val get: Method, internal val set: Method)

    /**
     * Yields null when the service is absent or any lookup throws.
     */
    fun erisim(context: Context): Erisim? = try {
        val auto = context.getSystemService("auto")
        if (auto == null) null else {
            val get = auto.javaClass.getMethod("getInt", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            val set = auto.javaClass.getMethod("setInt",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            Erisim(auto, get, set)
        }
    } catch (_: Throwable) { null }

    /** Mevcut MCU değerini döndürür. */
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun oku(e: Erisim): Int = (e.get.invoke(e.auto, 1005, -1728053245) as Number).toInt()

    suspend fun hazirla(erisim: Erisim, iz: MutableList<String>, gecerli: () -> Boolean): Sonuc {
        // Reflection exceptions from oku are not caught here and leave hazirla.
        val m0 = oku(erisim)
        iz.add("mcu=$m0")
        if (m0 < 0) return Sonuc(Durum.OKUNAMADI, m0)
        if (m0 == 1 || m0 == 10) return Sonuc(Durum.HAZIR, m0)
        if (m0 != 0) return Sonuc(Durum.OKUNAMADI, m0)   // başka değer: zorlama

        if (!gecerli()) return Sonuc(Durum.SURE_DOLDU, m0)
        val w = (erisim.set.invoke(
            erisim.auto, 1005, -1442840502, 1
        ) as Number).toInt()
        iz.add("mcuUyandırma=$w")
        // Any nonzero setInt result counts as refusal.
        if (w != 0) return Sonuc(Durum.UYANDIRMA_REDDEDILDI, m0)

        // 1 veya 10 olana dek okurken bekle
        val t0 = SystemClock.elapsedRealtime()
        // Polls every 100 ms for up to 3000 ms; a 1 found on the fifth read returns after about
        // 500 ms plus the 500 ms settle delay.
        while (gecerli() && SystemClock.elapsedRealtime() - t0 < 3_000L) {
            delay(100)
            val s = oku(erisim)
            if (s == 1 || s == 10) {
                iz.add("mcuSon=$s")
                delay(500)
                // Reports the starting value m0, not the final reading, which goes only into iz.
                return Sonuc(Durum.HAZIR, m0)
            }
        }
        return Sonuc(Durum.ZAMAN_ASIMI, m0)
    }
}
