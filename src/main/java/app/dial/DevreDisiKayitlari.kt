package app.dial

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File

/** Devre dışı bırakılmış kadranların kayıtları: kadran klasöründeki devre-disi.txt. */
internal object DevreDisiKayitlari {
    @Volatile
    var onbellek: Set<String>? = null

    val surum = MutableStateFlow(0)

    fun klasor(c: Context): File = dial.DialStorage.directory(c)

    // Her satır "kimlik neden zaman sürüm"; kimlik ilk boşluğa kadardır.
    fun kimlikler(c: Context): Set<String> = onbellek ?: runCatching {
        File(klasor(c), "devre-disi.txt").takeIf { it.isFile }?.readLines(Charsets.UTF_8)
            ?.map { it.substringBefore(' ').trim() }?.filter { it.isNotEmpty() }?.toSet()
    }.getOrNull().orEmpty().also { onbellek = it }

    /** The dial folder the list lives in (klasor). */
    fun dataDir(c: Context): File = klasor(c)

    /** The cached list under its store name; null makes the next read reload the file. */
    var _sonAktifOturum: Set<String>?
        get() = onbellek
        set(value) {
            onbellek = value
        }

    /** The list's revision that observers reread on (surum). */
    val _revizyon: MutableStateFlow<Int> get() = surum
}
