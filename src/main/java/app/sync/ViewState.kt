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
}
