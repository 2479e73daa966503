package app.sync

/** UI'nin güncel durum + işlem görünümü. */
data class ViewState(
    val asama: AccountType = AccountType.YOK,
    val sonMs: Long = 0L,
    val islemde: Boolean = false,
    val hata: String = "",
    val ertelendi: Boolean = false,
) {
    val stage: AccountType get() = asama

    // The names the handover panel reads: the stage, the busy flag, the error text and the pending
    // request's deadline (sonMs, the request's end the server reports).
    val status: AccountType get() = asama
    val busy: Boolean get() = islemde
    val error: String get() = hata
    val deadline: Long get() = sonMs
}
