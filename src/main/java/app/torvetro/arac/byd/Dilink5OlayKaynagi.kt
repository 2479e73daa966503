/*
 * Abstracts an event source that is started with connection-status and event-name callbacks and
 * then read by group and method name; its calls may fail with the Java reflection exceptions they
 * declare.
 */
package app.torvetro.arac.byd

import java.lang.reflect.InvocationTargetException

/** Bağlantı ve olay dinleyicileriyle başlatılan, grup/metot okuyan olay kaynağı. */
interface Dilink5OlayKaynagi {
    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun baslat(baglanti: (Boolean) -> Unit, olay: (String) -> Unit)

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun oku(grup: String, metot: String): Any?

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun bagliMi(): Boolean

    fun kapat()
}
