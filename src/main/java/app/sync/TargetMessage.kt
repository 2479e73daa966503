package app.sync

// Hedef: uygulama, isteğe bağlı metin ve başlatma bayrağı

data class TargetMessage(
    val packageName: String,
    val text: String?,
    val start: Boolean
) {
    /**
     * A null text prints as "metin=null".
     */
    override fun toString(): String = "Hedef(uygulama=$packageName, metin=$text, basla=$start)"
}
