package app.sync

/** Devir talebinin sunucudaki durumu; [code] sunucunun "durum" alanındaki değerdir. */
enum class TalepDurum(val code: String) {
    BEKLIYOR("bekliyor"),
    REDDEDILDI("reddedildi"),
    TAMAM("tamam"),
    BILINMIYOR("");

    companion object {
        fun findByCode(code: String?): TalepDurum {
            return TalepDurum.entries.find {
                // Entries with an empty code never match. Unknown codes fall back to BILINMIYOR.
                it.code.isNotEmpty() && it.code == code
            } ?: TalepDurum.BILINMIYOR
        }
    }
}
