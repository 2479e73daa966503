package app.duty

import app.nobet.NobetEkranKontrol

/** The sentry warning screen's hold: released, the screen shown now (if any) closes. */
object DutyScreenGuard {
    fun release() {
        NobetEkranKontrol.dismiss(NobetEkranKontrol.current)
    }
}
