package app.climate.ui

import app.cache2.Socket2
import app.cache2.Station
import app.sync.ScreenWarningSettings

/*
 * The names SemanticsLambda2 reads on other packages' classes, handed on to their fields.
 */

/** The station's sockets (its plugs; toString names them "soketler"). */
internal val Station.sockets: List<Socket2> get() = plugs

/**
 * Copy with the warning sound (kind 21) and "show the camera" (kind 22) under the names those
 * kinds use; the other fields stay.
 */
internal fun ScreenWarningSettings.copy(
    soundEnabled: Boolean = sound,
    cameraEnabled: Boolean = showCamera,
): ScreenWarningSettings = copy(sound = soundEnabled, showCamera = cameraEnabled)
