package app.climate.ui

/**
 * Alt çubuk kısayolu. [type]: "ekran", "komut", "otomasyon", "uygulama" ya da [items] taşıyan
 * "menu"; [value] yalnızca komutlarda kullanılır.
 */
data class Shortcut(
    val code: String = "",
    val type: String = "",
    val target: String = "",
    val name: String = "",
    val value: Int? = null,
    val items: List<Shortcut> = emptyList(),
) {
    /**
     * Kod en fazla 64 harf, rakam, "_" ya da "-", ad en fazla 40 karakterdir; menü en fazla 12 menü
     * olmayan öğe taşır. [executing] true iken (doğrudan çalıştırma) kod boş olabilir, menü olamaz.
     */
    fun isValid(executing: Boolean): Boolean {
        if (code.length > 64 || !code.all { it.isLetterOrDigit() || it == '_' || it == '-' }) return false
        if (!executing && code.isEmpty()) return false
        if (name.length > 40) return false
        return when (type) {
            "menu" -> !executing && items.size <= 12 && items.all { it.type != "menu" && it.isValid(false) }
            "ekran", "komut", "otomasyon", "uygulama" -> items.isEmpty() && target.isNotEmpty() && target.length <= 256
            else -> false
        }
    }
}
