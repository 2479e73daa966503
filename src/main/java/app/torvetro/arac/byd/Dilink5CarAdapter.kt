/*
 * Links to a car adapter layer through reflection and turns its listener callbacks into two Kotlin
 * callbacks, one for connection state and one for group events. baslat resolves the root manager
 * class, checks the method signatures it needs, registers a proxy connect listener and calls
 * connect. oku subscribes a group lazily on its first read, caching the sub-manager, proxy
 * listener and getter methods in abonelikler. kapat unsubscribes every group and the connect
 * listener. baslat must run before oku, since aboneOl uses grupAl and yonetici.
 */
package app.torvetro.arac.byd

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy

/**
 * D5 Car Adapter katmanina reflection ile baglanan olay kaynagi.
 *
 * Adaptor siniflari "com.ts.lib.caradapter." paketinden [sinifBul] ile bulunur;
 * dinleyiciler arayuzlerden uretilen proxy'lerdir.
 */
class Dilink5CarAdapter(
    private val loader: ClassLoader,
    private val yoneticiAl: (sinif: Class<*>) -> Any,
    private val sinifBul: (ad: String) -> Class<*> = { Class.forName(it, false, loader) },
) : Dilink5OlayKaynagi {

    companion object {
        /**
         * Getters accepted by oku must return exactly primitive int, float or double, so a getter
         * returning a boxed Integer or a long fails the require.
         */
        private val SAYILAR = setOf(java.lang.Integer.TYPE, java.lang.Float.TYPE, java.lang.Double.TYPE)

        /**
         * D5 adaptor grubu: (yonetici, dinleyici, paket, olay, baglantiOlayi,
         * dinleyici ekle/cikar). booleanSonuc=false: ekle/cikar donusu void,
         * aksi halde boolean.
         */
        data class Grup(
            val yonetici: String,
            val dinleyici: String,
            val paket: String,
            val olay: String,
            val baglantiOlayi: String?,
            val ekle: String,
            val cikar: String,
            val booleanSonuc: Boolean = true,
        )

        /**
         * Keys are the group names passed to oku and also passed to getCarAdapterManager. Class
         * names are relative, because sinif prefixes them with the package. body and charging
         * share one packet class. hvac has no binder event and uses void add and remove methods.
         */
        private val GRUPLAR = mapOf(
            "sensor" to Grup(
                yonetici = "sensor.CarSensorAdapterManager",
                dinleyici = "sensor.OnCarSensorChangedListener",
                paket = "sensor.SensorPacket",
                olay = "onCarSensorStateChanged",
                baglantiOlayi = "onCarSensorBinderChanged",
                ekle = "registerSensorCallback",
                cikar = "unregisterSensorCallback",
            ),
            "general" to Grup(
                yonetici = "general.CarGeneralAdapterManager",
                dinleyici = "general.OnCarGeneralChangedListener",
                paket = "general.GeneralPacket",
                olay = "onCarGeneralChanged",
                baglantiOlayi = "onCarGeneralBinderChanged",
                ekle = "subscribeCarGeneralCallback",
                cikar = "unsubscribeCarGeneralCallback",
            ),
            "body" to Grup(
                yonetici = "body.CarBodyManager",
                dinleyici = "body.OnBodyChangedListener",
                paket = "body.CarBodyPacket",
                olay = "onBodyChanged",
                baglantiOlayi = "onBinderStateChanged",
                ekle = "subscribeCarBodyCallback",
                cikar = "unsubscribeBodyCallback",
            ),
            "charging" to Grup(
                yonetici = "body.ChargingAdapterManager",
                dinleyici = "body.OnChargingChangedListener",
                paket = "body.CarBodyPacket",
                olay = "onChargingChanged",
                baglantiOlayi = "onBinderStateChanged",
                ekle = "subscribeCarChargingCallback",
                cikar = "unsubscribeChargingCallback",
            ),
            "hvac" to Grup(
                yonetici = "hvac.HvacAdapterManager",
                dinleyici = "interfaces.OnHvacChangedListener",
                paket = "hvac.HvacPacket",
                olay = "onHvacChanged",
                baglantiOlayi = null,
                ekle = "setOnHvacChangedListener",
                cikar = "removeHvacChangedListener",
                booleanSonuc = false,
            ),
        )

        /**
         * getMethod finds a public method, inherited ones included, and throws
         * NoSuchMethodException when it is absent. The require then demands the exact return type
         * and an instance method, so a mismatch stops with IllegalArgumentException before
         * anything is invoked.
         */
        private fun Class<*>.imza(
            ad: String,
            sonuc: Class<*>,
            vararg parametre: Class<*>,
        ): Method = getMethod(ad, *parametre).also {
            require(sonuc == it.returnType && !Modifier.isStatic(it.modifiers))
        }

        // Object metotlarini proxy kendisi yanitlar; digerleri al'a iletilir ve null doner.
        private fun Class<*>.vekil(al: (String, Array<Any?>?) -> Unit): Any =
            Proxy.newProxyInstance(classLoader, arrayOf(this), InvocationHandler { p, method, args ->
                when (method.name) {
                    "hashCode" -> System.identityHashCode(p)
                    "equals" -> p === args?.firstOrNull()
                    "toString" -> "TorvetroD5Listener@" + System.identityHashCode(p)
                    else -> {
                        // Any exception from al is swallowed, so a failing callback never
                        // propagates back into the adapter's caller. The null return suits the
                        // void listener methods.
                        runCatching {
                            al(method.name, args)
                        }
                        null
                    }
                }
            })
    }

    // One record per subscribed group. cikar is kept so kapat can unregister the same proxy that
    // was registered.
    data class Abonelik(
        val yonetici: Any,
        val dinleyici: Any,
        val cikar: Method,
        val getterlar: MutableMap<String, Method>,
    )

    // Keyed by group name, so each group is subscribed at most once until kapat clears the map.
    private val abonelikler = HashMap<String, Abonelik>()

    private var yonetici: Any? = null
    private var baglantiCikar: Method? = null
    private var baglantiDinleyicisi: Any? = null
    private var bagli: Method? = null
    private var grupAl: Method? = null

    private var baglantiBildir: (Boolean) -> Unit = {}
    private var olayBildir: (String) -> Unit = {}

    private fun sinif(ad: String): Class<*> = sinifBul("com.ts.lib.caradapter.$ad")

    // Yields false before baslat or after kapat, when yonetici is null, and whenever the call
    // returns anything other than true.
    override fun bagliMi(): Boolean = yonetici?.let { bagli?.invoke(it) } == true

    override fun baslat(baglanti: (Boolean) -> Unit, olay: (String) -> Unit) {
        baglantiBildir = baglanti
        olayBildir = olay
        // All signatures are checked before yoneticiAl is called, so an incompatible adapter fails
        // before any listener is registered.
        val yoneticiSinifi = sinif("CarAdapterManager")
        val baglantiDinleyicisiSinifi = sinif("interfaces.OnCarAdapterConnectListener")
        require(baglantiDinleyicisiSinifi.isInterface)
        // Dinleyici arayuzunun baglanti olayi imzasini dogrula.
        baglantiDinleyicisiSinifi.imza("onBinderStateChanged", Void.TYPE, java.lang.Boolean.TYPE)
        val baglantiEkle = yoneticiSinifi.imza(
            "setOnManagerConnChangedListener", Void.TYPE,
            baglantiDinleyicisiSinifi,
        )
        baglantiCikar = yoneticiSinifi.imza("removeOnManagerConnChangedListener", Void.TYPE, baglantiDinleyicisiSinifi)
        bagli = yoneticiSinifi.imza("isCarServiceBound", java.lang.Boolean.TYPE)
        // The return type must be exactly Object, because imza compares classes with ==.
        grupAl = yoneticiSinifi.imza("getCarAdapterManager", Any::class.java, String::class.java)
        val connect = yoneticiSinifi.imza("connect", Void.TYPE)

        yonetici = yoneticiAl(yoneticiSinifi).also { require(yoneticiSinifi.isInstance(it)) }
        // Only onBinderStateChanged with a Boolean first argument reaches baglantiBildir; other
        // calls are dropped.
        baglantiDinleyicisi = baglantiDinleyicisiSinifi.vekil { ad, args ->
            if (ad == "onBinderStateChanged") {
                (args?.firstOrNull() as? Boolean)?.let(baglantiBildir)
            }
        }
        // The listener is registered before connect, so a state change raised by connecting
        // reaches baglantiBildir, which was already assigned above.
        baglantiEkle.invoke(yonetici, baglantiDinleyicisi)
        connect.invoke(yonetici)
    }

    override fun kapat() {
        // Each removal is wrapped separately, so one failing unsubscribe does not stop the rest.
        abonelikler.values.forEach {
            runCatching {
                it.cikar.invoke(it.yonetici, it.dinleyici)
            }
        }
        // Clearing makes a later oku subscribe the group again.
        abonelikler.clear()
        baglantiDinleyicisi?.let {
            runCatching {
                baglantiCikar?.invoke(yonetici, it)
            }
        }
        baglantiDinleyicisi = null
        yonetici = null
    }

    override fun oku(grup: String, metot: String): Any? {
        // An unknown group throws IllegalStateException, while a method not listed for the group
        // throws IllegalArgumentException.
        val spec = GRUPLAR[grup] ?: error("D5 okuma grubu yok")
        require(metot in Dilink5Sozlesme.getterlar(grup))
        val abo = abonelikler.getOrPut(grup) { aboneOl(grup, spec) }
        // Example: oku("hvac", m) subscribes hvac on its first call, then resolves m on the
        // HvacAdapterManager class and caches it. Later calls reuse both and only invoke the
        // getter on the sub-manager, returning a boxed number.
        val getter = abo.getterlar.getOrPut(metot) {
            val m = sinif(spec.yonetici).getMethod(metot)
            require(!Modifier.isStatic(m.modifiers) && m.returnType in SAYILAR)
            m
        }
        return getter.invoke(abo.yonetici)
    }

    // The event method must take (int, int, packet) and return void. The sub-manager is fetched
    // from the root manager by group name and must be an instance of the group's manager class.
    private fun aboneOl(ad: String, spec: Grup): Abonelik {
        val dinleyiciSinifi = sinif(spec.dinleyici)
        require(dinleyiciSinifi.isInterface)
        dinleyiciSinifi.imza(
            spec.olay, Void.TYPE, java.lang.Integer.TYPE, java.lang.Integer.TYPE, sinif(spec.paket)
        )
        spec.baglantiOlayi?.let {
            dinleyiciSinifi.imza(it, Void.TYPE, java.lang.Boolean.TYPE)
        }
        val altYonetici = grupAl!!.invoke(yonetici, ad) ?: error("D5 alt yönetici yok")
        val yoneticiSinifi = sinif(spec.yonetici)
        require(yoneticiSinifi.isInstance(altYonetici))
        val ekle = yoneticiSinifi.imza(
            spec.ekle,
            if (spec.booleanSonuc) java.lang.Boolean.TYPE else Void.TYPE,
            dinleyiciSinifi,
        )
        val cikar = yoneticiSinifi.imza(spec.cikar, if (spec.booleanSonuc) java.lang.Boolean.TYPE else Void.TYPE, dinleyiciSinifi)
        val dinleyici = dinleyiciSinifi.vekil { yöntem: String, args: Array<Any?>? ->
            when {
                // Only the group name is reported, not the values. A call needs exactly three
                // arguments and a non-null packet to count; readers then fetch fresh values
                // through oku.
                yöntem == spec.olay -> if (args != null && args.size == 3 && args[2] != null) olayBildir(ad)
                // A group's binder event only reports disconnection; a true value is ignored,
                // since reconnection arrives through the root connect listener.
                spec.baglantiOlayi != null && yöntem == spec.baglantiOlayi && args?.firstOrNull() == false -> baglantiBildir(false)
            }
        }
        // If registration throws or is refused, removal is attempted so no proxy stays registered,
        // and the error is rethrown. getOrPut then stores nothing, so the next oku retries.
        // Reflection failures arrive wrapped in InvocationTargetException.
        try {
            val sonuc = ekle.invoke(altYonetici, dinleyici)
            if (spec.booleanSonuc) check(sonuc == true) { "D5 abonelik reddedildi" }
        } catch (t: Throwable) {
            runCatching { cikar.invoke(altYonetici, dinleyici) }
            throw t
        }
        // The getter cache starts empty and is filled by oku on demand.
        return Abonelik(altYonetici, dinleyici, cikar, HashMap())
    }
}
