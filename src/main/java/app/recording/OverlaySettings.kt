package app.recording

/**
 * The back-layer options of the overlay as the settings panel changes them (SettingsUpdater kinds
 * 18 to 23): the layer itself, its alpha (whole slider steps), its blur radius (steps of 500), and
 * the sky dimming, lane dimming and lane drift switches.
 */
data class OverlaySettings(
    val backOverlayEnabled: Boolean = false,
    val backAlpha: Int = 100,
    val backBlurRadius: Int = 0,
    val backDimSkyEnabled: Boolean = false,
    val backDimLaneEnabled: Boolean = false,
    val backLaneDriftEnabled: Boolean = false,
)
