package app.torvetro.arac.byd

import android.content.Context
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/*
 * Stand-in for the car's CAN table format (layout not known from this project); frames reach the
 * subscribers through [dagit]: the OTA device's raw events (AnahtarOtaYolu.OLAY, the byte array in
 * the event's bufferDataValue) when the car's SDK is present, or whatever a test or the car's
 * frame source feeds in.
 */
object OtaCerceveDagitici {

    /** Bir abonelik: dinlenen kayıt kimlikleri ve çerçeve alıcısı. */
    class Abonelik internal constructor(
        val kimlikler: Set<Int>,
        internal val alici: (AnahtarTablosu.Cerceve, Long) -> Unit,
    )

    private val abonelikler = CopyOnWriteArrayList<Abonelik>()

    // OTA aygıtı ve ona kayıtlı dinleyici; aygıt yoksa ikisi de null kalır.
    private var aygit: Any? = null
    private var dinleyici: Any? = null

    /** [kimlikler] için çerçeve alıcısını kaydeder; ilk abonelikte OTA aygıtına bağlanır. */
    @Synchronized
    fun abone(
        context: Context,
        kimlikler: Set<Int>,
        alici: (AnahtarTablosu.Cerceve, Long) -> Unit,
    ): Abonelik {
        val abonelik = Abonelik(kimlikler, alici)
        abonelikler.add(abonelik)
        if (dinleyici == null) baglan(context.applicationContext)
        return abonelik
    }

    /** Aboneliği bırakır; son abonelikle OTA dinleyicisi de kaldırılır. */
    @Synchronized
    fun birak(abonelik: OtaCerceveDagitici.Abonelik) {
        abonelikler.remove(abonelik)
        if (abonelikler.isEmpty()) ayril()
    }

    /** Ham çerçeveyi ayırıp kimliğini dinleyen abonelere verir. */
    fun dagit(ham: ByteArray, zamanMs: Long = System.currentTimeMillis()) {
        val cerceve = AnahtarTablosu.ayir(ham) ?: return
        for (a in abonelikler) {
            if (cerceve.kayit.kimlik in a.kimlikler) a.alici(cerceve, zamanMs)
        }
    }

    private fun baglan(context: Context) {
        runCatching {
            val sinif = Class.forName(AnahtarOtaYolu.SINIF)
            val cihaz = sinif.getMethod("getInstance", Context::class.java).invoke(null, context) ?: return
            // Dinleyici arayüzü önce android.hardware, sonra android.hardware.bydauto altında aranır.
            val arayuz = runCatching { Class.forName("android.hardware.IBYDAutoListener") }
                .getOrElse { Class.forName("android.hardware.bydauto.IBYDAutoListener") }
            val vekil = Proxy.newProxyInstance(arayuz.classLoader, arrayOf(arayuz)) { p, m, args ->
                if (m.declaringClass == Any::class.java) {
                    return@newProxyInstance when (m.name) {
                        "hashCode" -> System.identityHashCode(p)
                        "equals" -> p === args?.getOrNull(0)
                        else -> "OtaCerceveDagitici"
                    }
                }
                val olay = if (args != null && args.size >= 2 && args[0] == AnahtarOtaYolu.OLAY) args[1] else null
                if (olay != null) {
                    (runCatching { olay.javaClass.getField("bufferDataValue").get(olay) }.getOrNull() as? ByteArray)
                        ?.let { dagit(it) }
                }
                when (m.returnType) {
                    java.lang.Boolean.TYPE -> false
                    java.lang.Integer.TYPE -> 0
                    else -> null
                }
            }
            val kaydet = yontem(sinif, "registerListener", 2) ?: return
            kaydet.invoke(cihaz, vekil, intArrayOf(AnahtarOtaYolu.OLAY))
            aygit = cihaz
            dinleyici = vekil
        }
    }

    private fun ayril() {
        val cihaz = aygit
        val vekil = dinleyici
        aygit = null
        dinleyici = null
        if (cihaz == null || vekil == null) return
        runCatching { yontem(cihaz.javaClass, "unregisterListener", 1)?.invoke(cihaz, vekil) }
    }

    // Üst sınıflar dahil, adı ve parametre sayısı tutan ilk yöntem.
    private fun yontem(sinif: Class<*>, ad: String, sayi: Int): Method? {
        var c: Class<*>? = sinif
        while (c != null) {
            c.declaredMethods.firstOrNull { it.name == ad && it.parameterTypes.size == sayi }
                ?.let { it.isAccessible = true; return it }
            c = c.superclass
        }
        return null
    }
}
