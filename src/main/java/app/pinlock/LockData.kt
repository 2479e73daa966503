/*
 * Defines the stored lock record and the reader that rebuilds it from JSON. The record holds the
 * salted hashes of the PIN and the recovery code as Base64 text, the round count, the failure
 * counter, the wait-timer fields, the owner account and the lock duration. PinManager changes a
 * record only through copy before it saves it.
 */
package app.pinlock

/**
 * lockUntilMs is an elapsedRealtime deadline, and it holds only while lockStartMs equals the boot
 * count it was set under; 0 means no wait is running. remainingWaitMs is the wait length last
 * saved, and it is used to restart the wait after a reboot.
 */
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
    /** A free note kept with the record (blank notes are stored as null). */
    val note: String? = null,
) {
    /**
     * The labels are the same JSON keys that lockDataFromJson reads.
     */
    override fun toString(): String =
        "KilitVerisi(pinTuz=$pinSalt, pinOzet=$pinHash, kodTuz=$codeSalt, kodOzet=$codeHash, yineleme=$rounds, " +
            "hata=$failCount, beklemeBitisMs=$lockUntilMs, beklemeAcilis=$lockStartMs, " +
            "beklemeKalanMs=$remainingWaitMs, yeniPinGerekli=$newPinRequired, sahipHesap=$ownerAccount, " +
            "kilitlenmeMs=$lockDurationMs)"
}

/** AppLockStore'un yazdığı JSON'dan kaydı okur; eksik ya da yanlış türde alan hata fırlatır. */
fun lockDataFromJson(json: org.json.JSONObject): LockData = LockData(
    pinSalt = if (json.isNull("pinTuz")) null else json.getString("pinTuz"),
    pinHash = if (json.isNull("pinOzet")) null else json.getString("pinOzet"),
    codeSalt = if (json.isNull("kodTuz")) null else json.getString("kodTuz"),
    codeHash = if (json.isNull("kodOzet")) null else json.getString("kodOzet"),
    rounds = json.getInt("yineleme"),
    failCount = json.getInt("hata"),
    lockUntilMs = json.getLong("beklemeBitisMs"),
    lockStartMs = json.getLong("beklemeAcilis"),
    remainingWaitMs = json.getLong("beklemeKalanMs"),
    newPinRequired = json.getBoolean("yeniPinGerekli"),
    ownerAccount = if (json.isNull("sahipHesap")) null else json.getString("sahipHesap"),
    lockDurationMs = json.getLong("kilitlenmeMs"),
)
