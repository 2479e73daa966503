/*
 * Walks by reflection from the given device through its mDeviceManager field to the mDevices map,
 * and prepares the event constructor and onPostEvent method before installing anything. The proxy
 * goes in under the map's lock. Construction and close must be paired: close restores the entry
 * only while the proxy is still registered, so a later replacement is left in place.
 */
package app.torvetro.arac.byd

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

// OTA aygıtının kaydını bir vekille değiştirir; ham olaylar BYDAutoOtaEvent'e
// çevrilip asıl aygıtın onPostEvent'ine verilir, kapatınca kayıt geri konur.
class AnahtarOtaKoprusu(aygit: Any) : AutoCloseable {
    private val asil: Any
    private val vekil: Any
    private val harita: MutableMap<Int, Any>

    init {
        val yukleyici = aygit.javaClass.classLoader
        val sinif = Class.forName("android.hardware.bydauto.AbsBYDAutoDevice", true, yukleyici)
        val oku = sinif.getDeclaredField("mDeviceManager").apply { isAccessible = true }
        val yonetici = oku.get(aygit) ?: error("OTA aygıt yöneticisi yok")
        val alan = yonetici.javaClass.getDeclaredField("mDevices").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        harita = alan.get(yonetici) as MutableMap<Int, Any>
        val arayuz = Class.forName("android.hardware.IBYDAutoDevice", true, yukleyici)
        val arayuzler = arrayOf<Class<*>>(arayuz)
        val olayArayuzu = Class.forName("android.hardware.IBYDAutoEvent", true, yukleyici)
        val ota = Class.forName("android.hardware.bydauto.ota.BYDAutoOtaEvent", true, yukleyici)
        val kurucu = ota.getConstructor(
            Integer.TYPE,
            Integer.TYPE,
            ByteArray::class.java,
            Any::class.java,
        )
        val olay = sinif.getMethod("onPostEvent", olayArayuzu)
        asil = aygit
        vekil = Proxy.newProxyInstance(arayuz.classLoader, arayuzler) { _, mt, arg ->
            try {
                if (AnahtarOtaYolu.hamOlayMi(mt.name, arg)) {
                    // The four raw arguments match the constructor's (int, int, byte[], Object)
                    // order, so they are spread straight into it; hamOlayMi has already checked
                    // that the array is non-null and has four entries.
                    olay.invoke(asil, kurucu.newInstance(*arg!!))
                } else {
                    mt.invoke(asil, *(arg ?: emptyArray()))
                }
            } catch (hata: InvocationTargetException) {
                // Unwraps the reflection wrapper so the proxy's caller receives the exception the
                // device itself threw.
                throw hata.cause ?: hata
            }
        }
        synchronized(harita) {
            // Construction fails if the slot no longer holds this device, so another hook already
            // installed is never overwritten.
            check(harita[AnahtarOtaYolu.AYGIT] === aygit) {
                "OTA kaydı başka bir dinleyici tarafından değiştirilmiş"
            }
            harita[AnahtarOtaYolu.AYGIT] = vekil
        }
    }

    override fun close() {
        synchronized(harita) {
            if (harita[AnahtarOtaYolu.AYGIT] === vekil) {
                harita[AnahtarOtaYolu.AYGIT] = asil
            }
        }
    }
}
