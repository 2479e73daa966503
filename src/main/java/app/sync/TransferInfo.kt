package app.sync

/**
 * The transfer part ("aktarim") of a [StatusSnapshot]: the transfer's state code ("bos" when none
 * runs), how many items wait, and when the last one finished (0 = never).
 */
data class TransferInfo(
    val state: String = "bos",
    val pending: Int = 0,
    val lastDoneMs: Long = 0L,
) {
    override fun toString(): String = "Aktarim(durum=$state, bekleyen=$pending, sonMs=$lastDoneMs)"
}
