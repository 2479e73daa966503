package app.torvetro.arac.byd

/**
 * Sağlayıcı oturumu önbelleği. Paket en fazla [yenidenDenemeMs] içinde bir kez aranır;
 * arada son oturum döner. Paket değişirse oturum yeniden yüklenir.
 */
class Dilink5SdkOnbellegi<T : Any>(
    private val saat: () -> Long,
    private val paketBul: () -> Dilink5SdkPaketi?,
    private val yukle: (Dilink5SdkPaketi) -> T?,
    private val yenidenDenemeMs: Long = 300_000,
) {
    var oturum: Dilink5SdkOturumu<T>? = null
        private set
    private var paket: Dilink5SdkPaketi? = null
    private var sonDeneme: Long? = null
    private var nesil = 0L

    @Synchronized
    fun al(): Dilink5SdkOturumu<T>? {
        val simdi = saat()
        val son = sonDeneme
        // Inside the window the cached session is returned as is, even null. A clock that went
        // back starts a new attempt.
        if (son != null && simdi - son in 0 until yenidenDenemeMs) return oturum
        // The time is stamped before the search, so a failed search or load also waits out the
        // full window.
        sonDeneme = simdi
        // Arama ve yükleme sırasında atılan istisnalar yutulur.
        val bulunan = runCatching { paketBul() }.getOrNull()
        val temiz = bulunan?.takeIf { it.uygunMu() }
        // A changed package, or a suitable one that disappears, drops the old session.
        if (temiz != paket) { paket = temiz; oturum = null }
        val p = temiz ?: return null
        oturum?.let { return it }
        val taze = runCatching { yukle(p) }.getOrNull() ?: return null
        // The generation rises for each newly loaded session, starting at 1.
        return Dilink5SdkOturumu(taze, ++nesil, "${p.ad}@${p.surum}").also { oturum = it }
    }
}
