package screen

import settings.ClimateSettings

/** The screen state ActionTask kind 1 rebuilds (copy(settings = ...)) and hands to its state setter. */
data class UiState(val settings: ClimateSettings = ClimateSettings())
