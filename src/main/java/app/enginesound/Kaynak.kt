/*
 * Represents one sound source as a value: package, name, optional activity, and active and playing
 * flags. hashCode and toString are overridden to use their own field order rather than the
 * declaration order.
 */
package app.enginesound

data class Kaynak(
    val paket: String,
    val ad: String,
    val etkinlik: String?,
    val aktif: Boolean,
    val caliyor: Boolean,
) {
    // hashCode ve toString alanları paket, ad, aktif, caliyor, etkinlik sırasıyla işler
    override fun hashCode(): Int {
        var result = paket.hashCode()
        result = result * 31 + ad.hashCode()
        result = result * 31 + aktif.hashCode()
        result = result * 31 + caliyor.hashCode()
        // A null etkinlik adds 0, so the hash stays defined when no activity is set.
        result = result * 31 + (etkinlik?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Kaynak(paket=$paket, ad=$ad, aktif=$aktif, caliyor=$caliyor, etkinlik=$etkinlik)"
}
