/*
 * Finds a class loader that can load the BMM camera class by trying the candidates from
 * BmmYukleyiciKurali.sira in order. The first success or the final failure is cached for the life
 * of the process, and yukleyici turns a failure into an exception.
 */
package app.torvetro.arac.byd

import android.content.Context
import dalvik.system.PathClassLoader
import java.io.File

/**
 * `android.hardware.BmmCameraInfo` sınıfını yükleyebilen sınıf yükleyiciyi çözer ve sonucu
 * (başarısızlığı da) önbelleğe alır. Adaylar [BmmYukleyiciKurali.sira] sırasıyla denenir.
 */
object BmmYukleyici {
    class Sonuc(val yukleyici: ClassLoader?, val neden: String)

    @Volatile
    private var onbellek: Sonuc? = null

    /**
     * Synchronized so only one caller probes candidates at a time; a cached result, success or
     * failure, is returned without retrying.
     */
    @Synchronized
    fun coz(context: Context): Sonuc {
        onbellek?.let { return it }

        // Uygulama yükleyicisi sınıfı zaten görüyorsa sınıf yolu da aday olur.
        val sinifYolunda = runCatching {
            Class.forName(BmmYukleyiciKurali.SINIF, false, context.applicationContext.classLoader)
        }.isSuccess

        var denenen = 0
        var sonHatalar: String? = null
        // Any error while checking a path counts as the file being absent.
        val dosyaVar: (String) -> Boolean = { yol -> runCatching { File(yol).isFile }.getOrDefault(false) }
        for (aday in BmmYukleyiciKurali.sira(dosyaVar, sinifYolunda)) {
            denenen++
            val deneme = runCatching {
                val yukleyici = when (aday) {
                    is BmmYukleyiciKurali.Jar -> PathClassLoader(aday.yol, aday.yerel, context.applicationContext.classLoader)
                    BmmYukleyiciKurali.SinifYolu -> context.applicationContext.classLoader
                }
                // Yükleyicinin sınıfı gerçekten bulduğunu doğrula.
                Class.forName(BmmYukleyiciKurali.SINIF, false, yukleyici)
                yukleyici
            }
            // The first candidate that really loads the class ends the search and is cached.
            deneme.fold(
                onSuccess = {
                    return Sonuc(it, aday.neden).also { sonuc -> onbellek = sonuc }
                },
                onFailure = { hata ->
                    sonHatalar = hata::class.java.simpleName
                },
            )
        }
        // With no candidates the reason is yok; otherwise it is hata plus the last failure's class
        // name.
        return Sonuc(null, BmmYukleyiciKurali.basarisizNeden(denenen, sonHatalar)).also { onbellek = it }
    }

    fun yukleyici(context: Context): ClassLoader {
        val sonuc = coz(context)
        // The exception message is the reason reduced to safe characters by
        // BmmYukleyiciKurali.kod.
        return sonuc.yukleyici ?: throw IllegalStateException(BmmYukleyiciKurali.kod(sonuc.neden))
    }
}
