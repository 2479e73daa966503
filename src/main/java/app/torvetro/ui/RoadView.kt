package app.torvetro.ui

/** Camera distance of the on-road scene ("yoldaBakis"); the keys follow the "dz.yoldaBakis." texts. */
enum class RoadView(val key: String) {
    YAKIN("yakin"),
    ORTA("orta"),
    UZAK("uzak");

    companion object {
        fun byKey(key: String?): RoadView = entries.firstOrNull { it.key == key } ?: YAKIN
    }
}
