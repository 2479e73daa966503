/*
 * Acquires YerelKontrol.kilit, the same lock the two-second poll only tries.
 */
package app.torvetro.arac.byd

private suspend fun yerelKontrolKilitAl() {
    YerelKontrol.kilit.lock()
}
