package app.climate.theme

/** The points of the car scene that a label points at (SahneEtiketi.nokta); CanvasDrawer places each by its LocationPoint. */
enum class HeaderContent { KLIMA, CAMLAR, BAGAJ, KAPILAR, ON_LASTIK, ARKA_LASTIK }
