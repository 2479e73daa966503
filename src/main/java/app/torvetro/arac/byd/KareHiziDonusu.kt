package app.torvetro.arac.byd

import java.lang.reflect.InvocationTargetException

/** How the panorama camera's setCameraFps call went: a short text for the diagnostics and success. */
object KareHiziDonusu {
    /** "void", the returned value, or "hata:<exception class>" when the call threw. */
    fun metin(voidMu: Boolean, donus: Any?, hata: Throwable?): String {
        if (hata != null) {
            val kok = (hata as? InvocationTargetException)?.targetException ?: hata
            return "hata:" + kok.javaClass.simpleName
        }
        return if (voidMu) "void" else donus.toString()
    }

    /** No exception, and for a returning method a result of 0 or true (the SDK's success codes). */
    fun basarili(voidMu: Boolean, donus: Any?, hata: Throwable?): Boolean {
        if (hata != null) return false
        if (voidMu) return true
        return when (donus) {
            is Boolean -> donus
            is Number -> donus.toInt() == 0
            else -> false
        }
    }
}
