package app.torvetro.ui2

/** The studio-like ground drawn behind a theme. */
enum class BackgroundStyle { STUDYO, ASFALT, DERI, TOPO, NEON, AURORA, FIRCA, KARBON, PETEK }

/** The cockpit drawing of each built-in theme. */
enum class CockpitStyle { GRAFIT, PIST, KRONOGRAF, UFUK, NEON, KUTUP, HALKA, KARBON, KESKIN }

/** How the gauge needles move. */
enum class HandMotion { YUMUSAK, KESIN, AGIR }

/** Where the bottom menu sits. */
enum class BottomMenuStyle { ORTA, SAG }
