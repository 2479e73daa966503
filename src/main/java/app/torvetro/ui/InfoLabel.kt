package app.torvetro.ui

/**
 * Kind of widget placed on the home scene (SceneWidget.tur): [id] is stored ("t"), [key] names its "sahne." text.
 * The constants follow the "sahne." widget texts of the string tables (menzil, batarya, bataryaSicaklik).
 */
enum class InfoLabel(val id: String) {
    MENZIL("menzil"),
    BATARYA("batarya"),
    BATARYA_SICAKLIK("bataryaSicaklik");

    fun key(): String = "sahne.$id"

    companion object {
        fun byId(id: String?): InfoLabel? = entries.firstOrNull { it.id == id }
    }
}
