package app.sync

// Hedef: uygulama, isteğe bağlı metin ve başlatma bayrağı

data class TargetMessage(
    val packageName: String,
    val text: String?,
    val start: Boolean
) {
    // The same fields under the names MapRouteLauncher reads: the map provider ("google"/"yandex"),
    // the destination text and whether navigation starts at once.
    val provider: String get() = packageName
    val destination: String get() = text.orEmpty()
    val startNavigation: Boolean get() = start

    /**
     * A null text prints as "metin=null".
     */
    override fun toString(): String = "Hedef(uygulama=$packageName, metin=$text, basla=$start)"
}
