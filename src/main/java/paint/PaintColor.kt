package paint

/**
 * A body paint of a model pack: its colour key in the pack catalog (the pack id's suffix, "renk"),
 * its shown name and its RGB when known. The default paint is "atlantis", whose pack is the bare
 * model id (ColorThemes, PreferenceAction).
 */
data class PaintColor(val key: String, val label: String, val rgb: Int?) {
    companion object {
        @JvmField
        val ATLANTIS_GRISI = PaintColor("atlantis", "Atlantis Grisi", 4081492)
    }
}
