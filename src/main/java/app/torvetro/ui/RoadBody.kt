package app.torvetro.ui

/** Body style of the car in the on-road scene ("yoldaGovde"); only the default is named in the tree. */
enum class RoadBody(val key: String) {
    GERCEKCI("gercekci");

    companion object {
        fun byKey(key: String?): RoadBody = entries.firstOrNull { it.key == key } ?: GERCEKCI
    }
}
