/*
 * Always reports the gate as open and local, and approves every action and type. Loading or
 * resetting only erases the stored preferences file.
 */
package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Kilit/klima kapisi her zaman acik ve yereldir; yukle ve sifirla eski kayitli ayarlari temizler.
 */
object KilitKlimaKapisi {
    private const val PREFERENCES = "torvetro_kilit_klima"
    private val gorunur = MutableStateFlow(true)
    val acik: StateFlow<Boolean> get() = gorunur
    val yerel: StateFlow<Boolean> get() = gorunur
    fun acikMi(): Boolean = true
    fun eylemIzinli(eylem: String): Boolean = true
    fun yerelMi(): Boolean = true
    fun izinli(tur: String): Boolean = true
    fun sifirla(context: Context) { yukle(context) }
    fun yukle(context: Context) {
        // commit writes synchronously, so the clear is done when this returns.
        context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().clear().commit()
    }
}
