package app.torvetro.ui

import core.StorageLocations

/** The recording storage choices a storage selection is made from (SaveSelectionJob). */
object SelectionOptions {
    /** "dahili", "kart" ([StorageLocations.keys]). */
    val items: List<String> get() = StorageLocations.keys
}
