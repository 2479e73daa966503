package app.torvetro.arac.byd

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * BYD aygıtlarının getInstance(Context) çağrısına verilen bağlam. Aygıtların izin denetimleri
 * buradan geçer: verilen denetimler sayılır, reddedilen izin adları [reddedilenler]e yazılır.
 */
class BydBaglami(taban: Context) : ContextWrapper(taban) {
    private val gecilen = AtomicInteger()

    /** Bu bağlamda verilen izin denetimlerinin sayısı. */
    val gecilenDenetimSayisi: Int
        get() = gecilen.get()

    private fun kaydet(izin: String?, sonuc: Int): Int {
        if (sonuc == PackageManager.PERMISSION_GRANTED) gecilen.incrementAndGet() else reddedildi(izin)
        return sonuc
    }

    override fun checkCallingOrSelfPermission(permission: String): Int =
        kaydet(permission, super.checkCallingOrSelfPermission(permission))

    override fun checkSelfPermission(permission: String): Int =
        kaydet(permission, super.checkSelfPermission(permission))

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int =
        kaydet(permission, super.checkPermission(permission, pid, uid))

    override fun enforceCallingOrSelfPermission(permission: String, message: String?) {
        try {
            super.enforceCallingOrSelfPermission(permission, message)
            gecilen.incrementAndGet()
        } catch (e: SecurityException) {
            reddedildi(permission)
            throw e
        }
    }

    override fun enforcePermission(permission: String, pid: Int, uid: Int, message: String?) {
        try {
            super.enforcePermission(permission, pid, uid, message)
            gecilen.incrementAndGet()
        } catch (e: SecurityException) {
            reddedildi(permission)
            throw e
        }
    }

    companion object {
        private val reddedilenIzinler = CopyOnWriteArrayList<String>()

        /** Reddedilen izin adları, en yenisi başta; her ad bir kez. */
        val reddedilenler: List<String>
            get() = reddedilenIzinler.toList()

        private fun reddedildi(izin: String?) {
            val ad = izin?.substringAfterLast('.') ?: return
            reddedilenIzinler.remove(ad)
            reddedilenIzinler.add(0, ad)
        }

        /**
         * [izin] gerektiren bir aygıt yazmasını çalıştırır; SecurityException olursa izin
         * reddedilenlere yazılır ve hata çağırana iletilir.
         */
        fun <T> komutIzniyle(izin: String, blok: () -> T): T = try {
            blok()
        } catch (e: SecurityException) {
            reddedildi(izin)
            throw e
        } catch (e: java.lang.reflect.InvocationTargetException) {
            if (e.cause is SecurityException) reddedildi(izin)
            throw e
        }
    }
}
