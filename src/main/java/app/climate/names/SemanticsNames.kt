package app.climate.names

import app.cache2.Socket2
import app.cache2.Station
import app.sync.ScreenWarningSettings

/*
 * The names SemanticsLambda2 reads on other packages' classes, handed on to their fields. Kept
 * out of app.climate.ui so the copy overload is seen only where imported.
 */

/** The station's sockets (its plugs; toString names them "soketler"). */
val Station.sockets: List<Socket2> get() = plugs

/**
 * Copy with the warning sound (kind 21) and "show the camera" (kind 22) under the names those
 * kinds use; the other fields stay.
 */
fun ScreenWarningSettings.copy(
    soundEnabled: Boolean = sound,
    cameraEnabled: Boolean = showCamera,
): ScreenWarningSettings = copy(sound = soundEnabled, showCamera = cameraEnabled)
