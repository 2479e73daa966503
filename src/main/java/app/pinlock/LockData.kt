package app.pinlock

data class LockData(
    val pinSalt: String? = null,
    val pinHash: String? = null,
    val codeSalt: String? = null,
    val codeHash: String? = null,
    val rounds: Int = 150_000,
    val failCount: Int = 0,
    val lockUntilMs: Long = 0L,
    val lockStartMs: Long = 0L,
    val remainingWaitMs: Long = 0L,
    val newPinRequired: Boolean = false,
    val ownerAccount: String? = null,
    val lockDurationMs: Long = 0L,
) {
    override fun toString(): String =
        "KilitVerisi(pinTuz=$pinSalt, pinOzet=$pinHash, kodTuz=$codeSalt, kodOzet=$codeHash, yineleme=$rounds, " +
            "hata=$failCount, beklemeBitisMs=$lockUntilMs, beklemeAcilis=$lockStartMs, " +
            "beklemeKalanMs=$remainingWaitMs, yeniPinGerekli=$newPinRequired, sahipHesap=$ownerAccount, " +
            "kilitlenmeMs=$lockDurationMs)"
}
