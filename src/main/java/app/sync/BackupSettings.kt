package app.sync

/** The clip backup section ("klipYedek"): whether backup is on, and how many days (1 to 30) the server keeps clips. */
data class BackupSettings(
    val acik: Boolean,
    val saklamaGun: Int,
)
