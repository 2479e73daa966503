package app.torvetro.arac.gosterge

/**
 * Yansıtma platformlarının (CarPlay, Android Auto) paket adları ve metin anahtarları.
 */
internal object CarPlatforms {
    /** Desteklenen platformlar, sırasıyla. */
    private val SIRA = listOf("carplay", "androidauto")

    fun platforms(): List<String> = SIRA

    /**
     * Any value other than "androidauto", including unknown strings, maps to "androidauto".
     */
    fun otherPlatform(platform: String): String =
        if (platform == "androidauto") "carplay" else "androidauto"

    /**
     * Unknown platforms fall back to the CarPlay key.
     */
    fun packageFor(platform: String): String =
        if (platform == "androidauto") "pj.androidAuto" else "pj.carplay"

    /** Hata metnindeki koda göre kullanıcıya gösterilecek metin anahtarını seçer. */
    fun errorKeyFor(platform: String): String = when {
        "paketYok" in platform -> "pj.h.paketYok"
        "baslatmaYok" in platform -> "pj.h.baslatmaYok"
        "gorevTasinamadi" in platform -> "pj.h.tasinamadi"
        "ekranAcilamadi" in platform -> "pj.h.ekran"
        else -> "pj.h.genel"
    }

    /**
     * [paketler] içinde [kaynak] açıkça kurulu değil olarak işaretliyse ilgili durumu,
     * aksi hâlde null döndürür.
     */
    fun noAppStatus(kaynak: String, paketler: Map<String, Boolean>): AppAvailability? {
        // Only an explicit false counts as not installed; a missing key returns null.
        if (paketler[kaynak] != false) return null
        // Any source other than "carplay" yields the Android Auto status.
        return if (kaynak == "carplay")
            AppAvailability.CARPLAY_YOK
        else AppAvailability.ANDROID_AUTO_YOK
    }

    /** [kaynak] platformuna ait araç tarafı paket adları. */
    fun packagesFor(kaynak: String): List<String> = if (kaynak == "androidauto")
        /**
         * Android Auto has two candidate packages; every other source gets the single CarPlay
         * package.
         */
        listOf("com.byd.androidauto", "com.google.android.projection.sink")
    else listOf("com.byd.carplay.ui")

}
