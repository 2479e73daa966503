package app.torvetro.arac.byd

import java.util.regex.Pattern

/**
 * `android.hardware.BmmCameraInfo` sınıfı için denenecek yükleyici adaylarını ve
 * başarısızlık etiketlerini belirler.
 */
object BmmYukleyiciKurali {
    sealed class Aday(val neden: String)

    /**
     * For example, `neden` "jar:/system/framework/bmmcamera.jar" gives `kod`
     * "bmm:jar:_system_framework_bmmcamera.jar".
     */
    class Jar(val yol: String, val yerel: String) : Aday("jar:$yol")

    /** Uygulamanın kendi sınıf yükleyicisi. */
    object SinifYolu : Aday("sinifYolu")

    val YEREL_KITAPLIKLAR = listOf(
        "/system/lib64/libbmmcamera_jni.so",
        "/vendor/lib64/libbmmcamera_jni.so",
        "/system/lib/libbmmcamera_jni.so",
        "/vendor/lib64/libais_client.so",
        "/system/lib64/libais_client.so",
    )

    /** Sıra: var ise [KANITLI_JAR], istenirse sınıf yolu, sonra var olan [DIGER_JARLAR]. */
    fun sira(dosyaVar: (String) -> Boolean, sinifYolunda: Boolean): List<Aday> = buildList {
        /**
         * The proven jar is tried first, with only `/system/lib64` as its native path.
         */
        if (dosyaVar(KANITLI_JAR)) add(Jar(KANITLI_JAR, KANITLI_YEREL))
        if (sinifYolunda) add(SinifYolu)
        DIGER_JARLAR.filter(dosyaVar).forEach { add(Jar(it, GENIS_YEREL)) }
    }

    val DIGER_JARLAR = listOf(
        "/system_ext/framework/bmmcamera.jar",
        "/vendor/framework/bmmcamera.jar",
    )

    /**
     * Lists every jar whether or not it exists. `sira` builds its own list.
     */
    val JARLAR = listOf(KANITLI_JAR) + DIGER_JARLAR

    const val KANITLI_JAR = "/system/framework/bmmcamera.jar"
    const val KANITLI_YEREL = "/system/lib64"

    /** [DIGER_JARLAR] için kullanılan yerel kitaplık yolları. */
    const val GENIS_YEREL = "/system/lib64:/vendor/lib64:/system/lib:/vendor/lib"

    const val SINIF = "android.hardware.BmmCameraInfo"

    /**
     * Matches only the reason of the `KANITLI_JAR` candidate.
     */
    fun kanitliMi(neden: String) = neden == "jar:$KANITLI_JAR"

    /** Nedeni güvenli karakterlere indirir ve 76 karakterle sınırlar. */
    fun kod(neden: String) =
        "bmm:" + Pattern.compile("[^a-zA-Z0-9:._-]").matcher(neden).replaceAll("_").take(76)

    /** Hiç aday yoksa "yok", varsa son hatanın sınıf adı. */
    fun basarisizNeden(denenen: Int, sonHata: String?) =
        if (denenen == 0) "yok" else "hata:${sonHata?.takeIf(String::isNotBlank) ?: "bilinmiyor"}"
}
