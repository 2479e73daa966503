package app.pinlock

/**
 * Kilidin durum görünümü: bayraklar, hata sayısı, bekleme ve sahip hesap; PIN veya kod içermez.
 */
data class LockState(
    val isOpen: Boolean = false,
    val isBroken: Boolean = false,
    val hasPin: Boolean = false,    // PIN kaydedilmiş
    val hasCode: Boolean = false,    // kod kaydedilmiş
    val needsNewPin: Boolean = false,    // yeni PIN bekleniyor
    val errorCode: Int = 0,
    val waitMs: Long = 0,        // kalan bekleme (ms)
    val isClosed: Boolean = false,
    val ownerAccount: String? = null,
    @JvmField val lockoutMs: Long = 0,        // kilitlenme süresi (ms)
) {
    /** Whether the app lock is on, as a field (the Java settings list's lock card reads `open`). */
    @JvmField
    val open: Boolean = isOpen

    /**
     * No PIN or code value is printed, but ownerAccount is included as is.
     */
    override fun toString(): String =
        "Durum(acik=$isOpen, bozuk=$isBroken, pinVar=$hasPin, kodVar=$hasCode, yeniPinGerekli=$needsNewPin, " +
                "hata=$errorCode, beklemeMs=$waitMs, kapali=$isClosed, sahipHesap=$ownerAccount, kilitlenmeMs=$lockoutMs)"
}
