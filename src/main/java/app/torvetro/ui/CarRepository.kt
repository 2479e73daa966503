package app.torvetro.ui

/** Background behind the car on the home screen ("arkaPlan"): the studio, or the imported wall picture. */
enum class CarRepository(val key: String) {
    STUDYO("studyo"),
    DUVAR("duvar");

    companion object {
        fun byKey(key: String?): CarRepository = entries.firstOrNull { it.key == key } ?: STUDYO
    }
}
