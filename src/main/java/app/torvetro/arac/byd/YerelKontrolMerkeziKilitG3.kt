package app.torvetro.arac.byd

import android.content.Context

/** Merkezi kilit izin denetimini, istendiği anda çağrılmak üzere saklar. */
private class YerelKontrolMerkeziKilitG3(
    private val kaynak: String,
    private val context: Context,
    private val kilitle: Boolean,
) : () -> Boolean {
    /**
     * The check runs on each call, not at construction, so it reflects the state at that moment.
     */
    override fun invoke(): Boolean =
        YerelKontrol.merkeziKilitIzin(kaynak, context, kilitle)
}
