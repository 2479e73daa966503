package app.climate.ui

import app.torvetro.ui.DriveMode
import dashboard.CardType
import dashboard.KartDuzeni

/** The cards the layout places in [mode], in order. */
internal fun KartDuzeni.featuresIn(mode: DriveMode): List<CardType> = liste(mode)

/** The drive modes the card may be placed in. */
internal val CardType.categories: Set<DriveMode> get() = flags
