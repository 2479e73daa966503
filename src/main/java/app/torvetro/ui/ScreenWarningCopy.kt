package app.torvetro.ui

import app.sync.ScreenWarningSettings

/**
 * The warning settings with one field changed, under the names TextSemanticsAction (kinds 19/20: the picked text or
 * background colour, held as String?; ToggleHandler always passes one) and StateUpdater (kind 10: the warning text of
 * one detected class - [neighborhoodSummary] for "hayvan", [addressSummary] for "arac", [water] for "kisi", the
 * classes ScreenWarningSettings.getWarning reads) call it by.
 */
internal fun ScreenWarningSettings.copy(
    textColor: String? = this.textColor,
    backgroundColor: String? = this.backgroundColor,
    neighborhoodSummary: String = animalName,
    addressSummary: String = vehicleName,
    water: String = personName,
): ScreenWarningSettings = copy(
    textColor = textColor!!,
    backgroundColor = backgroundColor!!,
    animalName = neighborhoodSummary,
    vehicleName = addressSummary,
    personName = water,
)
