package app.torvetro.ui

/** What the safe-place screen is doing: showing the list, adding a place, or moving the selected one. */
enum class LocationMode { LISTE, EKLE, TASI }
