package app.torvetro.arac.byd

/**
 * Platformu sistem sürümü, sınıf varlığı ve `ro.vehicle.type` etiketinden belirler.
 */
object SistemBilgisi {
    const val BYD_SINIFI = "android.hardware.bydauto.BYDAutoFeatureIds"
    const val CAR_ADAPTER_SINIFI = "com.ts.lib.caradapter.CarAdapterManager"

    /** Sistem özelliğini okur; okunamazsa boş döner. */
    fun ozellik(anahtar: String): String = runCatching {
        // SystemProperties is a hidden API and is reached through reflection. Any failure or
        // non-String result gives "".
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, anahtar) as? String
    }.getOrNull().orEmpty()

    /** Sınıf yüklenebiliyor mu (başlatmadan). */
    fun sinifVarMi(ad: String): Boolean = runCatching {
        // initialize=false loads the class without running its static initializers.
        Class.forName(ad, false, SistemBilgisi::class.java.classLoader)
    }.isSuccess

    fun platform(): Platform = AracModelleri.platformBelirle(
        yazilimSurumu = ozellik("persist.sys.version"),
        bydSiniflariVar = sinifVarMi(BYD_SINIFI),
        carAdapterVar = sinifVarMi(CAR_ADAPTER_SINIFI),
        aracPlatformu = ozellik("ro.vehicle.type"),
    )
}
