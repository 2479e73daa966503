package app.torvetro.ui

/** Camera view of the on-road scene ("yoldaBakis"); only the default is named in the tree. */
enum class RoadView(val key: String) {
    YAKIN("yakin");

    companion object {
        fun byKey(key: String?): RoadView = entries.firstOrNull { it.key == key } ?: YAKIN
    }
}
