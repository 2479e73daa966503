/*
 * Finds and caches class loaders that can reach vehicle-service classes by reflection, and does so
 * only while dilink5Mi is true. oturum builds one Dilink5SdkOnbellegi and gives it a package
 * lookup for PAKET plus yukle, which accepts a loader only if sdkUygunMu passes. bydautoYukleyici,
 * veriYukleyici and apkYukleyici probe other sources: the compatibility jar, the app loader, the
 * session loader and fixed APK paths. Each of them keeps a success; the first two also wait
 * YENIDEN_DENEME_MS after a failed attempt before probing again. tsYokMu and bydYedekMi compute
 * their flag once, with a volatile fast path and a locked recheck. Mutable loader state is guarded
 * by the object monitor.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.SystemClock
import dalvik.system.DexClassLoader
import dalvik.system.PathClassLoader
import java.io.File
import java.lang.reflect.Modifier

object Dilink5Yukleyici {
    /** [dilink5Mi], for the Java initializer lambda. */
    @JvmStatic
    fun isDilink5Platform(): Boolean = dilink5Mi

    /** The monotonic clock the D5 path times reads with (elapsedRealtime, ms). */
    @JvmStatic
    fun elapsedRealtimeMs(): Long = SystemClock.elapsedRealtime()

    /**
     * Five minutes (300000 ms). It is also handed to the session cache.
     */
    const val YENIDEN_DENEME_MS = 5 * 60_000L

    private const val PAKET = "com.byd.data.collect"
    private const val OLCUT_SINIF = "android.hardware.bydauto.speed.BYDAutoSpeedDevice"
    private const val UYUMLULUK_SINAMA = "android.hardware.bydauto.ac.BYDAutoAcDevice"
    private const val UYUMLULUK_JAR = "/system/framework/ts-androidauto-adapter.jar"
    /**
     * Evaluated once on first access. When it is false, every loader method returns null early and
     * bydSinifi falls back to plain Class.forName.
     */
    val dilink5Mi: Boolean by lazy { SistemBilgisi.platform() == Platform.DILINK5 }
    /**
     * Probed in list order by veriYukleyici and apkYukleyici; a path is tried only if it exists as
     * a regular file.
     */
    private val BYDAUTO_APKLARI = listOf(
        "/system/app/BydAutoService/BydAutoService.apk",
        "/system/priv-app/BydAutoService/BydAutoService.apk",
        "/system/app/BYDAutoService/BYDAutoService.apk",
        "/system/priv-app/BYDAutoService/BYDAutoService.apk",
        "/product/app/BydAutoService/BydAutoService.apk",
        "/product/priv-app/BydAutoService/BydAutoService.apk",
        "/system_ext/app/BydAutoService/BydAutoService.apk",
        "/system_ext/priv-app/BydAutoService/BydAutoService.apk",
        "/vendor/app/BydAutoService/BydAutoService.apk",
    )

    /**
     * The fixed names plus every key of AracKomutlari.CAM_YUZDE; as a set, a key equal to a fixed
     * name appears once.
     */
    val YARDIMCI_KOMUTLARI = setOf(
        "kilitle",
        "kilidiAc",
        "camlariKapat",
        "camlariHavalandir",
        "camlariDurdur"
    ) + AracKomutlari.CAM_YUZDE.keys

    private var uyumluluk: ClassLoader? = null
    /**
     * Long.MIN_VALUE marks "never attempted", so the first call always probes.
     */
    private var uyumlulukDenemeMs = Long.MIN_VALUE
    private var apk: ClassLoader? = null
    /**
     * Kept apart from apk being null, so a failed APK search is remembered and not repeated.
     */
    private var apkDenendi = false
    private var onbellek: Dilink5SdkOnbellegi<ClassLoader>? = null
    private var veri: ClassLoader? = null
    private var veriDenemeMs = Long.MIN_VALUE
    /**
     * Set to "uygulama", "dataCollect" or "apk" by veriYukleyici on success; it stays "yok" until
     * then.
     */
    private var veriKaynak = "yok"

    @Volatile
    private var tsYok: Boolean? = null  // null=bilinmiyor, true=TS yok → yardimci okuma, false=TS var

    // Sonuc bir kez hesaplanip saklanir.
    @Volatile
    private var bydYedek: Boolean? = null

    @Synchronized
    fun kaynak(): String? = onbellek?.oturum?.kaynak

    // TS yoksa ve veri yukleyicisi bulunabiliyorsa yedek yol kullanilir.
    fun bydYedekMi(context: Context): Boolean {
        // Lock-free fast path; the volatile read sees the value published inside the synchronized
        // block below.
        bydYedek?.let { return it }
        synchronized(this) {
            bydYedek?.let { return it }
            // Both outcomes are stored for good, so a loader that becomes available later is not
            // reconsidered here.
            val sonuc = tsYokMu(context) && veriYukleyici(context) != null
            bydYedek = sonuc
            return sonuc
        }
    }

    /**
     * Any exception gives false, including ClassNotFoundException from bydSinifi when there is no
     * compatibility loader. True only when the invoked method returns Boolean true.
     */
    fun aracServisiBagliMi(context: Context): Boolean {
        return runCatching {
            val sinif = bydSinifi(
                context,
                "android.hardware.bydauto.TsManagerImpl"
            )
            val yonetici = sinif.getMethod("getInstance", Context::class.java).invoke(null, context.applicationContext)
            yonetici != null && sinif
                .getMethod("isCarServiceConnect").invoke(yonetici) == true
        }.getOrDefault(false)
    }

    /**
     * Reads tsYok without computing it, so it stays false until tsYokMu has run.
     */
    val yardimciKomutuMu: Boolean
        get() = dilink5Mi && tsYok == true

    /**
     * True while tsYok is still null, so it is not simply the negation of yardimciKomutuMu.
     */
    val tsOkumaMi: Boolean
        get() = dilink5Mi && tsYok != true

    fun tsYokMu(context: Context): Boolean {
        tsYok?.let { return it }
        synchronized(this) {
            tsYok?.let { return it }
            // Off the platform this is false without any probing.
            val sonuc = dilink5Mi && tsYukleyici(context.applicationContext) == null
            tsYok = sonuc
            return sonuc
        }
    }

    /**
     * Prefers the application loader if it can see CarAdapterManager, checked without initializing
     * the class. Otherwise it uses the session loader from oturum, which may be null.
     */
    fun tsYukleyici(context: Context): ClassLoader? {
        val uygulama = context.applicationContext
        val uygulamaYukleyici = uygulama.classLoader
        return runCatching {
            Class.forName("com.ts.lib.caradapter.CarAdapterManager", false, uygulamaYukleyici)
            uygulamaYukleyici
        }.getOrNull() ?: yukleyici(uygulama)
    }

    // Sifir degeri gecersiz sayilan kimlikler.
    fun sifirGecersizMi(kimlik: String): Boolean =
        kimlik.startsWith("statistic.") ||
            kimlik == "power.getBatteryRemainPowerEV" ||
            kimlik == "ota.getBatteryPowerVoltage" ||
            kimlik.startsWith("tyre.getTyrePressureValue") ||
            kimlik == "charging.getChargingRestTime"

    /**
     * The cache is created on the first call and reused afterwards, so its lambdas keep the
     * application context taken from that first caller.
     */
    @Synchronized
    internal fun oturum(context: Context): Dilink5SdkOturumu<ClassLoader>? {
        if (!dilink5Mi) return null
        val uygulama = context.applicationContext
        val kayit = onbellek ?: Dilink5SdkOnbellegi<ClassLoader>(
            { SystemClock.elapsedRealtime() },
            {
                // GET_SHARED_LIBRARY_FILES fills sharedLibraryFiles. These are joined with
                // sourceDir and the split paths, and distinct() keeps each path once.
                val bilgi = uygulama.packageManager.getPackageInfo(PAKET, PackageManager.GET_SHARED_LIBRARY_FILES)
                val uygulamaBilgisi = bilgi.applicationInfo
                    ?: throw IllegalStateException("OEM paket bilgisi yok")
                Dilink5SdkPaketi(
                    bilgi.packageName,
                    bilgi.longVersionCode,
                    bilgi.lastUpdateTime,
                    (uygulamaBilgisi.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0,
                    (listOfNotNull(uygulamaBilgisi.sourceDir) +
                        (uygulamaBilgisi.splitSourceDirs ?: emptyArray()) +
                        (uygulamaBilgisi.sharedLibraryFiles ?: emptyArray())).distinct(),
                )
            },
            { paket: Dilink5SdkPaketi -> yukle(uygulama, paket) },
            YENIDEN_DENEME_MS,
        ).also { onbellek = it }
        return kayit.al()
    }

    fun yukleyici(context: Context): ClassLoader? = oturum(context)?.yukleyici

    private fun yukle(context: Context, paket: Dilink5SdkPaketi): ClassLoader? {
        // CONTEXT_INCLUDE_CODE gives the foreign package's own loader. A failure, or a loader that
        // fails sdkUygunMu, falls through to the DexClassLoader below.
        runCatching {
            context.createPackageContext(paket.ad, Context.CONTEXT_INCLUDE_CODE or Context.CONTEXT_IGNORE_SECURITY)
        }
            .getOrNull()
            ?.classLoader
            ?.takeIf { sdkUygunMu(it) }
            ?.let { return it }
        return runCatching {
            // All package paths are joined with the platform path separator; the parent is the app
            // loader and dex output goes to codeCacheDir.
            DexClassLoader(paket.yollar.joinToString(File.pathSeparator), context.codeCacheDir.path, null, context.classLoader)
        }.getOrNull()?.takeIf { sdkUygunMu(it) }
    }

    /**
     * Loads OLCUT_SINIF without initializing it. It needs a static getInstance(Context) returning
     * that class or a subtype, and an instance getCurrentSpeed returning float, double or int. Any
     * missing member gives false.
     */
    private fun sdkUygunMu(loader: ClassLoader): Boolean = runCatching {
        val sinif = Class.forName(OLCUT_SINIF, false, loader)
        val instance = sinif.getMethod("getInstance", Context::class.java)
        val speed = sinif.getMethod("getCurrentSpeed")
        Modifier.isStatic(instance.modifiers) &&
            sinif.isAssignableFrom(instance.returnType) &&
            !Modifier.isStatic(speed.modifiers) &&
            speed.returnType in setOf(
                Float::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType
            )
    }.getOrDefault(false)

    @Synchronized
    fun bydautoYukleyici(context: Context): ClassLoader? {
        if (!dilink5Mi) return null
        uyumluluk?.let { return it }
        val suAn = SystemClock.elapsedRealtime()
        // Example: after a failed attempt at 10000 ms, a call at 200000 ms sees 190000, which is
        // inside 0 until 300000, so it returns null. A call at 310000 probes again. A negative
        // difference falls outside the range and also allows a retry.
        if (uyumlulukDenemeMs != Long.MIN_VALUE &&
            (suAn - uyumlulukDenemeMs) in 0 until YENIDEN_DENEME_MS
        ) return null
        // Stamped before the jar check, so a missing jar or a failed probe also starts the wait.
        uyumlulukDenemeMs = suAn
        val uygulama = context.applicationContext
        if (!java.io.File(UYUMLULUK_JAR).isFile) return null
        val adapter = runCatching {
            // The parent is the TS loader when one exists, so adapter classes resolve against it.
            DexClassLoader(
                UYUMLULUK_JAR,
                uygulama.codeCacheDir.path,
                null,
                tsYukleyici(uygulama) ?: uygulama.classLoader,
            )
        }.getOrNull() ?: return null
        val gercek = runCatching {
            val sinif = Class.forName(UYUMLULUK_SINAMA, false, adapter)
            val instance = sinif.getMethod("getInstance", Context::class.java)
            Modifier.isStatic(instance.modifiers) && sinif.isAssignableFrom(instance.returnType)
        }.getOrDefault(false)
        // Only a passing loader is cached; a failing adapter is dropped and the timestamp governs
        // the next try.
        return if (gercek) adapter.also { uyumluluk = it } else null
    }

    @Synchronized
    fun veriKaynagi(): String = veriKaynak

    @Synchronized
    fun veriYukleyici(context: Context): ClassLoader? {
        // Only checks that OLCUT_SINIF resolves, which is looser than sdkUygunMu.
        fun calisir(loader: ClassLoader): Boolean = runCatching {
            Class.forName(OLCUT_SINIF, false, loader)
            true
        }.getOrDefault(false)

        if (!dilink5Mi) return null
        veri?.let { return it }
        val suAn = SystemClock.elapsedRealtime()
        if (veriDenemeMs != Long.MIN_VALUE &&
            (suAn - veriDenemeMs) in 0 until YENIDEN_DENEME_MS
        ) return null
        veriDenemeMs = suAn

        val uygulama = context.applicationContext
        // Sources are tried in order: app loader, session loader, then APK files. The first
        // success is cached in veri.
        if (calisir(uygulama.classLoader)) {
            veriKaynak = "uygulama"
            return uygulama.classLoader.also { veri = it }
        }

        // Accepted without calisir, because yukle already required sdkUygunMu.
        yukleyici(uygulama)?.let {
            veriKaynak = "dataCollect"
            veri = it
            return it
        }

        // Once DexClassLoader, olmazsa PathClassLoader denenir.
        for (yol in BYDAUTO_APKLARI) {
            if (!java.io.File(yol).isFile) continue
            val apkYukleyici = runCatching {
                DexClassLoader(yol, uygulama.codeCacheDir.path, null, uygulama.classLoader)
            }.getOrNull()?.takeIf { calisir(it) } ?: runCatching {
                PathClassLoader(yol, uygulama.classLoader)
            }.getOrNull()?.takeIf { calisir(it) } ?: continue
            veriKaynak = "apk"
            veri = apkYukleyici
            return apkYukleyici
        }

        return null
    }

    @Synchronized
    fun apkYukleyici(context: Context): ClassLoader? {
        fun calisir(loader: ClassLoader): Boolean = runCatching {
            Class.forName(OLCUT_SINIF, false, loader)
            true
        }.getOrDefault(false)

        if (!dilink5Mi) return null
        // After the first attempt this returns the stored result, including null.
        if (apkDenendi) return apk
        apkDenendi = true
        val uygulama = context.applicationContext
        for (yol in BYDAUTO_APKLARI) {
            if (!java.io.File(yol).isFile) continue
            val secilen = runCatching {
                DexClassLoader(yol, uygulama.codeCacheDir.path, null, uygulama.classLoader)
            }.getOrNull()?.takeIf { calisir(it) }
                ?: runCatching { PathClassLoader(yol, uygulama.classLoader) }.getOrNull()?.takeIf { calisir(it) }
            if (secilen != null) {
                apk = secilen
                return secilen
            }
        }
        return null
    }

    @Throws(ClassNotFoundException::class)
    fun bydSinifi(context: Context, ad: String): Class<*> = if (!dilink5Mi) {
        Class.forName(ad)
    } else {
        val yukleyici = bydautoYukleyici(context) ?: throw ClassNotFoundException(ad)
        Class.forName(ad, true, yukleyici)
    }
}
