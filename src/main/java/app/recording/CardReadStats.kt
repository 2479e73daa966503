package app.recording

// Depolama alanı ölçümü: kart baytı, kart okuma süresi (ms), dahili bayt.
data class CardReadStats(
    val cardBytes: Long? = null,
    val cardReadMs: Long = 0,
    val internalBytes: Long = 0,
) {
    /**
     * A missing card measurement prints as "null".
     */
    override fun toString(): String =
        "Alan(kartBayt=$cardBytes, kartOkumaMs=$cardReadMs, dahiliBayt=$internalBytes)"
}
