package app.torvetro.ui

/** Body style of the car in the on-road scene ("yoldaGovde"); the keys follow the "dz.yoldaGovde." texts. */
enum class RoadBody(val key: String) {
    GERCEKCI("gercekci"),
    SADE("sade");

    companion object {
        fun byKey(key: String?): RoadBody = entries.firstOrNull { it.key == key } ?: GERCEKCI
    }
}
