package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import app.recording.GeoLocation
import app.recording.SafeZone
import app.torvetro.ui2.composeWith
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The safe-place screen under the class name its callers use (Java callers in the compiled form,
 * passing the Composer themselves). Each member hands on to the top-level function of
 * LocationScreens.kt (facade LocationScreensKt).
 */
object LocationScreens {
    /** The warm map-tile filter of the dark theme. */
    @JvmField
    val warmFilter: ColorFilter = app.torvetro.ui.warmFilter

    /** The safe-place panel: the zone list beside the map (the side list scrolls: held to the window in the sheet). */
    @JvmStatic
    fun locationPanel(changed: Int, composer: Composer) = composeWith(composer) {
        HeldToWindow { app.torvetro.ui.showLocationList() }
    }

    @JvmStatic
    fun showLocationList(changed: Int, composer: Composer) = composeWith(composer) {
        app.torvetro.ui.showLocationList()
    }

    @JvmStatic
    fun showIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { app.torvetro.ui.showIconButton(icon, contentDescription, onClick) }

    @JvmStatic
    fun showActionButtons(
        primaryLabel: String,
        secondaryLabel: String,
        tertiaryLabel: String,
        onPrimary: () -> Unit,
        onSecondary: () -> Unit,
        onTertiary: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer) {
        app.torvetro.ui.showActionButtons(primaryLabel, secondaryLabel, tertiaryLabel, onPrimary, onSecondary, onTertiary)
    }

    /** Saves a changed zone (schedule shifts and day toggles of the zone page). */
    @JvmStatic
    fun updateZone(context: Context, zone: SafeZone) = persistLocation(context, zone)

    /** The zone tap of the list: the screen's states as the compiled list row holds them. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun selectLocation(
        selectedLocationId: MutableState<Any?>,
        mode: MutableState<Any?>,
        statusMessage: MutableState<Any?>,
        zones: MutableState<Any?>,
        scope: CoroutineScope,
        zoomState: ZoomState,
        zoneId: String?,
    ) = app.torvetro.ui.selectLocation(
        selectedLocationId as MutableState<String?>,
        mode as MutableState<LocationMode>,
        statusMessage as MutableState<String?>,
        zones as State<List<SafeZone>>,
        scope,
        zoomState,
        zoneId,
    )

    /**
     * The "to the car" step launched on the screen's scope: the map moves to the location held in
     * [location] (the last known car position), if one is known.
     */
    operator fun invoke(
        zoomState: ZoomState,
        location: MutableState<Any?>,
        continuation: Continuation<Unit>?,
    ): suspend CoroutineScope.() -> Unit = {
        val current = location.value as GeoLocation?
        if (current != null) zoomState.animateTo(current.latitude, current.longitude)
    }
}
