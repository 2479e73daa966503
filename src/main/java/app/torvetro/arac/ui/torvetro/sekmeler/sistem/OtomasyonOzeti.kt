package app.torvetro.arac.ui.torvetro.sekmeler.sistem

import app.automation2.LocalizedTitles

/** The automation summary texts; [Baglam] is the localized-title context the rule texts are built with. */
object OtomasyonOzeti {
    typealias Baglam = LocalizedTitles
}
