package app.torvetro.arac.guncelleme

/**
 * Tek istekte çekilen not sayfası. [devamVarMi] açıksa [sonraki] bir sonraki
 * sayfanın hangi sürümden öncesini isteyeceğini verir.
 */
data class ReleaseNotesPage(val notlar: List<Release>, val devamVarMi: Boolean, val sonraki: String?) {
    /**
     * The fetcher always leaves [sonraki] null when [devamVarMi] is false.
     */
    override fun toString(): String = "Sayfa(notlar=$notlar, devamVar=$devamVarMi, sonraki=$sonraki)"

    /** The page's releases, newest first. */
    val notes: List<Release> get() = notlar

    /** The page's releases, as the update list adds them. */
    val items: List<Release> get() = notlar

    /** Whether an older page follows. */
    val hasMore: Boolean get() = devamVarMi

    /** Where the next page starts ([sonraki]); null when none follows. */
    val nextCursor: String? get() = sonraki
}
