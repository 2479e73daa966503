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
}
