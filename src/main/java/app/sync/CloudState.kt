package app.sync

data class CloudState(
    val account: String,
    val vehicleCode: String,
    @JvmField val consent: Boolean,
    val policyVersion: String,
    val text: String,
    val locationOn: Boolean,
    val message: String,
    @JvmField val pending: Long,
    val records: Long,
    val bytes: Long,
    val limitMb: Int,
    val lost: Long,
    val lastSentAt: Long,
    val recordingEnabled: Boolean,
    val busy: Boolean,
    val serverRecord: Long,
    val sessionOpen: Boolean,
    val pairingCode: String,
    val pairingAddress: String,
    val emailRequired: Boolean,
) {
    /**
     * Overrides the data-class default, so the output uses these labels instead of the property
     * names. Every field is included, in declaration order.
     */
    override fun toString(): String =
        "BulutDurumu(hesap=$account, aracKod=$vehicleCode, acik=$consent, politikaSurum=$policyVersion, " +
            "metin=$text, konum=$locationOn, mesaj=$message, bekleyen=$pending, kayit=$records, bayt=$bytes, " +
            "limitMb=$limitMb, kayip=$lost, sonGonderim=$lastSentAt, kayitAcikMi=$recordingEnabled, " +
            "islemde=$busy, sunucuKayit=$serverRecord, oturumAcik=$sessionOpen, eslesmeKod=$pairingCode, " +
            "eslesmeAdres=$pairingAddress, epostaGerekli=$emailRequired)"

    /** The car's code on the account (aracKod): blank until the car is linked (the setup's check before and after linking). */
    val accountId: String get() = vehicleCode

    /** Son durum metni. */
    val errorText: String get() = text

    /** Veri paylaşımı onaylı ve açık. */
    val approved: Boolean get() = consent

    /** An account is linked (the setup's first step; the main screen's "ks.chipHesap" chip). */
    val hasAccount: Boolean get() = account.isNotBlank()

    /** The setup's consent switch ("ks.onay") is on. */
    val confirmed: Boolean get() = consent
}
