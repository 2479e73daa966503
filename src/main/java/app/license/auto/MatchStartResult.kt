package app.license.auto

/** Eşleşme başlatma sonucu: varsa eşleşme bilgisi ve mesaj. */
data class MatchStartResult(
    val info: MatchInfo?,
    val message: String,
) {
    override fun toString(): String =
        "EslesmeBaslatSonucu(bilgi=$info, mesaj=$message)"
}
