package app.actions

/** Uygulama kaydı. */
data class AppInfo(
    /** Uygulamanın Android paket adı. */
    val packageName: String,
    /** Uygulamanın adı. */
    val label: String?,
    /** Uygulamanın bayt cinsinden boyutu. */
    val byteSize: Long
) {
    /**
     * A null label appears as the text null here.
     */
    override fun toString(): String =
        "Uygulama(paket=$packageName, ad=$label, bayt=$byteSize)"
}
