package app.torvetro.arac.guncelleme

/**
 * Kontrolün sonucu: gösterilmemiş en az bir not var. [ilk] çekilen ilk
 * sayfadır, [sonGorulen] en son görülmüş sürümdür.
 */
data class PendingState(
    val ilk: ReleaseNotesPage,
    val sonGorulen: String?,
) {
    /**
     * Includes the whole first page, so printing it prints every fetched note.
     */
    override fun toString(): String = "Bekleyen(ilk=$ilk, sonGorulen=$sonGorulen)"
}
