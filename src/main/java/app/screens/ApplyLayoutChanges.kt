package app.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.recording.SafeZone
import app.torvetro.ui.LocationMode
import app.torvetro.ui.ZoomState
import app.torvetro.ui.selectLocation
import kotlinx.coroutines.CoroutineScope

/**
 * The safe-zone map's selection (LicenseCheckLambda kind 4, with the states held untyped): the
 * same as selectLocation in the location list; a null [zoneId] goes back to the list.
 */
@Suppress("UNCHECKED_CAST")
fun applyLayoutChanges(
    selectedLocationId: MutableState<Any?>,
    mode: MutableState<Any?>,
    statusMessage: MutableState<Any?>,
    zones: MutableState<Any?>,
    scope: CoroutineScope,
    zoomState: ZoomState,
    zoneId: String?,
) = selectLocation(
    selectedLocationId as MutableState<String?>,
    mode as MutableState<LocationMode>,
    statusMessage as MutableState<String?>,
    zones as State<List<SafeZone>>,
    scope,
    zoomState,
    zoneId,
)
