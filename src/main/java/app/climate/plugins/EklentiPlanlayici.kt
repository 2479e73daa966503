package app.climate.plugins

/** A scheduled plugin entry as the panel shows it: its title (baslik) and description (aciklama). */
data class EklentiPlanlayici(
    val baslik: String = "",
    val aciklama: String = "",
)
