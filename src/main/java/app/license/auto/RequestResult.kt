package app.license.auto

/** Bir isteğin başarı bilgisi, mesajı ve varsa hata kodu. */
data class RequestResult(
    val success: Boolean,
    val message: String,
    val errorCode: String?,
) {
    override fun toString(): String =
        "IstekSonucu(basariliMi=$success, mesaj=$message, hataKod=$errorCode)"
}
