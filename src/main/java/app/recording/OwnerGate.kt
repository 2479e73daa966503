package app.recording

import app.transfer.DeferredAction

/**
 * Kamerayi ve kayit klasorunu ayni anda tek sahibin ("panorama", "merkez", "klipKopya",
 * "klipKopyaAktarim") kullanmasini saglar. Eslik eden bir islem (activeAction) surerken yeni sahip
 * alinamaz; bekleyen tek is ve tek geri cagirma yuvasi burada tutulur (kilit: bu nesne).
 */
object OwnerGate {
    @Volatile
    var currentOwner: String? = null

    @Volatile
    var activeAction: DeferredAction<*>? = null

    @Volatile
    var pendingAction: Any? = null

    @Volatile
    var pendingCallback: Function0<*>? = null

    /** Kapi bos ya da ayni sahipteyse [owner] icin alir; doluysa false. */
    @Synchronized
    fun acquireAndRun(owner: String): Boolean {
        if (activeAction != null) return false
        val current = currentOwner
        if (current != null && current != owner) return false
        currentOwner = owner
        return true
    }

    /** [acquire] sonucu: kind = kapi alindi mi (Boolean). */
    class Grant(@JvmField val kind: Any)

    /** [owner] icin kapiyi [deferred] isi adina alir (acquireAndRun ile ayni kural). */
    @Synchronized
    fun acquire(owner: String, deferred: DeferredAction<*>): Grant = Grant(acquireAndRun(owner))

    /** Yalniz [owner] tutuyorsa birakir. */
    @Synchronized
    fun release(owner: String) {
        if (currentOwner == owner) currentOwner = null
    }

    /** Eslik eden islem icin kapiyi alir: sahip yoksa ve baska islem yoksa. */
    @Synchronized
    fun eslikIcinAl(action: DeferredAction<*>): Boolean {
        if (currentOwner != null) return false
        val active = activeAction
        if (active != null && active !== action) return false
        activeAction = action
        return true
    }

    /** Ayni islem tutuyorsa kapiyi birakir. */
    @Synchronized
    fun eslikBirak(action: DeferredAction<*>) {
        if (activeAction === action) activeAction = null
    }
}
