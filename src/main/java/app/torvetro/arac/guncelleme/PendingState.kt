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

    /** The first fetched page. */
    val first: ReleaseNotesPage get() = ilk

    /** The newest release of the first page (the one the notes dialog heads with). */
    val release: Release? get() = ilk.notlar.firstOrNull()

    /** The releases of the first page, newest first. */
    val notes: List<Release> get() = ilk.notlar
}
