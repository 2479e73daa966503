/*
 * Shows the saved safe zones as a list beside a tiled Web Mercator map, and lets the user add,
 * select, move, rename and delete them. showLocationList owns the screen state (selected zone id,
 * LocationMode, status message, suggestion, a ZoomState) and passes it down. drawMap renders tiles
 * and zone circles from ZoomState and reports taps, while the side column switches between list,
 * add, move and detail panels by mode and selection. Every change goes through
 * SafeZoneStore.addZone or removeZone, and the screen redraws from its zones flow rather than
 * editing a local list. computeBounds fits the map to the zones once, after SafeZoneStore.load has
 * filled that flow.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.cache2.TileCache
import app.recording.GeoLocation
import app.recording.LocationSuggestion
import app.recording.SafeZone
import app.recording.SafeZoneStore
import geo.WebMercator
import app.input.localize
import app.climate.theme.AppIcons
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import app.climate.theme.accent
import app.climate.theme.border
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.warning

/**
 * Tile tint for the dark theme, chosen in drawMap when c.daytime is false; the matrix is applied
 * to each tile as it is drawn, not to the cached bitmaps.
 */
val warmFilter: ColorFilter = ColorFilter.colorMatrix(
    ColorMatrix(floatArrayOf(0.488f, -1.216f, -0.122f, 0f, 217f, -0.362f, -0.366f, -0.122f, 0f, 217f, -0.362f, -1.216f, 0.728f, 0f, 217f, 0f, 0f, 0f, 1f, 0f))
)
/**
 * Tile tint for the light theme, keeping 75% of each tile's colour saturation.
 */
val desaturatedFilter: ColorFilter = ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0.75f) })

/**
 * Root of the screen. All state lives in remember slots here and is handed to the helpers as
 * MutableState or State, so they can switch mode and selection without owning any of it.
 */
@Composable
fun showLocationList() {
    val c = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Recomposes whenever SafeZoneStore publishes a new list; nothing in this file edits that list
    // directly.
    val zones = SafeZoneStore.zones.collectAsState()
    // Holds a zoneId rather than a SafeZone, so the panel shows the current stored copy after a
    // rename or move.
    val selectedLocationId = remember { mutableStateOf<String?>(null) }
    val mode = remember { mutableStateOf(LocationMode.LISTE) }
    val currentLocation = remember { mutableStateOf<GeoLocation?>(null) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val suggestion = remember { mutableStateOf<LocationSuggestion?>(null) }
    val zoomState = remember { ZoomState() }
    // set once the map has been fitted to the saved zones
    val boundsFitted = remember { BooleanArray(1) }

    // Loading fills SafeZoneStore.zones asynchronously; until then the list is whatever the flow
    // already holds, possibly empty.
    LaunchedEffect(Unit) {
        SafeZoneStore.load(context)
    }
    LaunchedEffect(Unit) {
        // Set only once, at start, and never updated while the screen stays open; the buttons
        // below therefore ask lastKnown again when it is null.
        currentLocation.value = GeoLocation.lastKnown(context)
    }
    // Keyed on the zone list, so a suggestion is looked up again after each add, move or delete.
    LaunchedEffect(zones.value) {
        suggestion.value = LocationSuggestion.find(context)
    }

    // When the selected zone disappears, for example after the delete button in showLocationItem,
    // the stale id is cleared during composition and a TASI panel falls back to LISTE, so the when
    // below never sees TASI without a zone.
    val selectedLocation = zones.value.find { it.zoneId == selectedLocationId.value }
    if (selectedLocationId.value != null && selectedLocation == null) {
        selectedLocationId.value = null
        if (mode.value == LocationMode.TASI) mode.value = LocationMode.LISTE
    }

    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.spacedBy((28 / 1.5f).dp),
    ) {
        Box(
            modifier = Modifier
                .weight(1.55f)
                .fillMaxHeight()
                .padding(bottom = (8 / 1.5f).dp)
                .panelBackground(RoundedCornerShape((28 / 1.5f).dp)),
        ) {
            // Runs whenever the zone list changes but moves the camera at most once: boundsFitted
            // is a remembered one-element array, so setting it does not recompose. It stays false
            // while computeBounds returns null (no zones, or a ZoomState size under 10 px), which
            // lets a later zone list try again.
            LaunchedEffect(zones.value) {
                if (!boundsFitted[0]) {
                    computeBounds(zones.value, zoomState.width, zoomState.height)?.let { (lat, lng, zoom) ->
                        zoomState.moveTo(lat, lng, zoom)
                        boundsFitted[0] = true
                    }
                }
            }
            // currentAccuracy is null in LISTE. Otherwise it is the selected zone's radius (TASI),
            // or 100 when no zone is selected (EKLE), the same default radius addLocation gives a
            // new zone. drawMap draws it as a ring with a pin at the map center. Zone taps are
            // handled only in LISTE.
            drawMap(
                zoomState = zoomState,
                zones = zones.value,
                selectedId = selectedLocationId.value,
                currentLocation = currentLocation.value,
                currentAccuracy = if (mode.value == LocationMode.LISTE) null else selectedLocation?.radiusMeters ?: 100,
                canEditZones = mode.value == LocationMode.LISTE,
                onZoneClick = { zoneId -> selectLocation(selectedLocationId, mode, statusMessage, zones, scope, zoomState, zoneId) },
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(bottom = (40 / 1.5f).dp),
        ) {
            // Side panel by priority: EKLE first, then TASI only with a selected zone, then the
            // detail view for any selection, else the list.
            when {
                // Adding places the new zone at the current map center, so the user pans the map
                // under the fixed pin and confirms with the tertiary button.
                mode.value == LocationMode.EKLE ->
                    showActionButtons(
                        primaryLabel = localize("gy.h.yeni"), secondaryLabel = localize("gy.h.secAlt"), tertiaryLabel = localize("gy.h.buraya"),
                        onPrimary = {
                            statusMessage.value = null
                            scope.launch {
                                // currentLocation may still be null, so the last known position is
                                // requested again on demand; if neither gives a location, the map
                                // does not move.
                                val location = currentLocation.value ?: GeoLocation.lastKnown(context)
                                if (location != null) zoomState.animateTo(location.latitude, location.longitude)
                            }
                        },
                        onSecondary = { mode.value = LocationMode.LISTE },
                        onTertiary = { addLocation(context, selectedLocationId, mode, zoomState.centerLat, zoomState.centerLon, localize("gy.h.yeni")) },
                    )

                // Moving works like adding, but the zone keeps its id, name and radius; only
                // latitude and longitude are replaced by the map center before it is stored.
                mode.value == LocationMode.TASI && selectedLocation != null ->
                    showActionButtons(
                        primaryLabel = selectedLocation.name, secondaryLabel = localize("gy.h.tasiAlt"), tertiaryLabel = localize("gy.h.burayaTasi"),
                        onPrimary = {
                            statusMessage.value = null
                            scope.launch {
                                val location = currentLocation.value ?: GeoLocation.lastKnown(context)
                                if (location != null) zoomState.animateTo(location.latitude, location.longitude)
                            }
                        },
                        onSecondary = { mode.value = LocationMode.LISTE },
                        onTertiary = {
                            persistLocation(context, selectedLocation.copy(latitude = zoomState.centerLat, longitude = zoomState.centerLon))
                            mode.value = LocationMode.LISTE
                        },
                    )

                // Detail view. Its back row deselects by passing a null id, and its move action
                // switches to TASI after starting to center the map on the zone.
                selectedLocation != null ->
                    showLocationItem(
                        location = selectedLocation,
                        onClick = { selectLocation(selectedLocationId, mode, statusMessage, zones, scope, zoomState, null) },
                        onMove = {
                            mode.value = LocationMode.TASI
                            scope.launch { zoomState.animateTo(selectedLocation.latitude, selectedLocation.longitude) }
                        },
                    )

                else -> {
                    Text(
                        localize("gy.alt"),
                        Modifier.padding(start = (8 / 1.5f).dp, top = (4 / 1.5f).dp, bottom = (6 / 1.5f).dp),
                        style = textStyle(19).copy(color = c.textMuted),
                    )
                    // Copied into a local so the smart cast to non-null holds inside the lambda
                    // below.
                    val currentSuggestion = suggestion.value
                    if (currentSuggestion != null) {
                        SectionHeader(localize("gy.oneriBaslik"), null)
                        SettingsCard {
                            // Stores the suggestion at its own coordinates and name, then hides
                            // it; the resulting zone list change runs LocationSuggestion.find
                            // again through the keyed effect above.
                            ActionButton(
                                currentSuggestion.name,
                                icon = AppIcons.Add,
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    addLocation(context, selectedLocationId, mode, currentSuggestion.latitude, currentSuggestion.longitude, currentSuggestion.name)
                                    suggestion.value = null
                                },
                            )
                        }
                    }
                    SectionHeader(localize("gy.baslik"), null)
                    if (zones.value.isEmpty()) {
                        SettingsCard {
                            Text(localize("gy.bos"), style = textStyle(17))
                        }
                    } else {
                        SettingsCard {
                            // Each row selects by zoneId through selectLocation, which also
                            // recenters the map on that zone.
                            zones.value.forEach { zone ->
                                Text(
                                    zone.name,
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable { selectLocation(selectedLocationId, mode, statusMessage, zones, scope, zoomState, zone.zoneId) }
                                        .padding(vertical = (10 / 1.5f).dp),
                                    style = textStyle(19).copy(color = c.text),
                                )
                            }
                        }
                    }
                    // The add button is hidden once 20 zones exist; addLocation itself has no such
                    // check.
                    if (zones.value.size < 20) {
                        ActionButton(
                            localize("gy.h.ekle"),
                            primary = true,
                            icon = AppIcons.Add,
                            modifier = Modifier.padding(top = (18 / 1.5f).dp),
                            onClick = {
                                statusMessage.value = null
                                mode.value = LocationMode.EKLE
                                currentLocation.value?.let { location ->
                                    scope.launch { zoomState.animateTo(location.latitude, location.longitude) }
                                }
                            },
                        )
                    }
                }
            }

            // Shown below whichever panel is active; selectLocation and the add and location
            // buttons reset it to null.
            val message = statusMessage.value
            if (message != null) {
                Text(
                    message,
                    Modifier.padding(start = (8 / 1.5f).dp, top = (14 / 1.5f).dp),
                    style = textStyle(18).copy(color = c.warning),
                )
            }
        }
    }
}

/**
 * Creates a zone with a fresh 12-character id (a random UUID's hex digits with dashes removed,
 * then truncated), a 100 m radius and no learned data. It stores the normalized copy and selects
 * it. Selecting the new id with mode at LISTE makes the side panel open its detail view, and the
 * id is taken from the normalized zone that was stored.
 */
fun addLocation(
    context: Context,
    selectedLocationId: MutableState<String?>,
    mode: MutableState<LocationMode>,
    latitude: Double,
    longitude: Double,
    zoneName: String,
) {
    val zoneId = UUID.randomUUID().toString().replace("-", "").take(12)

    val normalizedZone = SafeZone(
        zoneId = zoneId,
        name = zoneName,
        latitude = latitude,
        longitude = longitude,
        radiusMeters = 100,
        learningStage = "calismasin",
        learnedBucketsJson = null,
    ).normalized()

    SafeZoneStore.addZone(context, normalizedZone)
    selectedLocationId.value = normalizedZone.zoneId
    mode.value = LocationMode.LISTE
}

/**
 * Shared by list rows, map taps and the back row. A null or unknown id clears the selection, and
 * the map animates only when the id matches a zone in the current list. It always leaves TASI or
 * EKLE and clears the status message.
 */
fun selectLocation(
    selectedLocationId: MutableState<String?>,
    mode: MutableState<LocationMode>,
    statusMessage: MutableState<String?>,
    zones: State<List<SafeZone>>,
    scope: CoroutineScope,
    zoomState: ZoomState,
    zoneId: String?,
) {
    selectedLocationId.value = zoneId
    mode.value = LocationMode.LISTE
    statusMessage.value = null
    val zone = zones.value.find { it.zoneId == zoneId }
    if (zone != null) {
        scope.launch { zoomState.animateTo(zone.latitude, zone.longitude) }
    }
}

/**
 * Generic confirm dialog: the title doubles as the confirm button's label, and closing through the
 * second button is left to onDismiss.
 */
@Composable
fun showConfirmDialog(title: String, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val c = LocalAppColors.current
    AppDialog(title, dismissible = true) {
        Text(text, style = textStyle(19).copy(color = c.textMuted))
        ActionButton(title, primary = true, modifier = Modifier.fillMaxWidth(), onClick = onConfirm)
        ActionButton(localize("gy.h.vazgec"), modifier = Modifier.fillMaxWidth(), onClick = onDismiss)
    }
}

/**
 * Map view. ZoomState supplies the center, zoom and size. Tiles are loaded through TileCache into
 * a remembered state map and drawn on a Canvas together with zone circles, an optional accuracy
 * ring and the device dot. Zone name labels are laid out as composables on top.
 */
@Composable
fun drawMap(
    zoomState: ZoomState,
    zones: List<SafeZone>,
    selectedId: String?,
    currentLocation: GeoLocation?,
    currentAccuracy: Int?,
    canEditZones: Boolean,
    onZoneClick: (String) -> Unit,
) {
    val c = LocalAppColors.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // A snapshot map, so each arriving tile recomposes the map. Keys are "zoom/x/y", with x
    // already wrapped.
    val tiles = remember { mutableStateMapOf<String, ImageBitmap>() }
    // Keys of tiles still loading. It is a plain set, not state, used only to avoid launching the
    // same load twice.
    val loadingTiles = remember { HashSet<String>() }
    // Counts finished loads, successful or not, so the no-map message can tell "not tried yet"
    // apart from "every load failed".
    val loadAttempts = remember { mutableIntStateOf(0) }

    // tiles are fetched at a whole zoom level and scaled to the current zoom
    val tileZoom = floor(zoomState.zoomLevel).toInt().coerceIn(2, 18)
    // On-screen size of one tile when whole-level tiles are scaled to a fractional zoom. For
    // zoomLevel 12.5, tileZoom is 12 and a tile is 256·2^0.5 ≈ 362 px; for zoomLevel 1.5 the clamp
    // gives tileZoom 2 and ≈ 181 px.
    val tileScreenSize = 256.0 * 2.0.pow(zoomState.zoomLevel - tileZoom)
    val centerX = WebMercator.lonToX(zoomState.centerLon, zoomState.zoomLevel)
    val centerY = WebMercator.latToY(zoomState.centerLat, zoomState.zoomLevel)
    // Tiles per axis at tileZoom, for example 4096 at zoom 12.
    val tileCount = 1 shl tileZoom
    // Columns may run below 0 or past tileCount because the world repeats horizontally. Rows are
    // clamped to 0..tileCount-1 because it does not repeat vertically.
    val minTileX = floor((centerX - zoomState.width / 2f) / tileScreenSize).toInt()
    val maxTileX = floor((zoomState.width / 2f + centerX) / tileScreenSize).toInt()
    val minTileY = floor((centerY - zoomState.height / 2f) / tileScreenSize).toInt().coerceAtLeast(0)
    val maxTileY = floor((zoomState.height / 2f + centerY) / tileScreenSize).toInt().coerceAtMost(tileCount - 1)

    // Restarts only when the visible tile range changes. Each load runs in the composable's own
    // scope rather than this effect's, so a pan that restarts the effect does not cancel loads
    // already under way.
    LaunchedEffect(tileZoom, minTileX, maxTileX, minTileY, maxTileY) {
        for (tileX in minTileX..maxTileX) {
            for (tileY in minTileY..maxTileY) {
                // Wraps negative and overflowing columns: with tileCount 4096, tileX -1 gives 4095
                // and tileX 4096 gives 0.
                val wrappedX = ((tileX % tileCount) + tileCount) % tileCount
                val key = "$tileZoom/$wrappedX/$tileY"
                // Skips tiles already held and, through add returning false, tiles already
                // loading.
                if (tiles.containsKey(key) || !loadingTiles.add(key)) continue
                scope.launch {
                    val bitmap = TileCache.load(context, tileZoom, wrappedX, tileY)
                    // Counted before the null check, so failed loads also count toward showing the
                    // no-map message.
                    loadAttempts.intValue++
                    if (bitmap != null) tiles[key] = bitmap
                    // Removed when the load ends either way, so a failed tile is tried again the
                    // next time the effect runs with that key in range.
                    loadingTiles.remove(key)
                }
            }
        }
    }

    // The light theme desaturates tiles and the dark theme uses the warm matrix. Unselected zones
    // use zoneColor, and the selected one uses the accent.
    val isLight = c.daytime
    val tileFilter = if (isLight) desaturatedFilter else warmFilter
    val zoneColor = Color(if (isLight) 0xFF3A6EA5 else 0xFF8DB4E8)

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onSizeChanged { size ->
                zoomState.offsetX = size.width.toFloat()
                zoomState.offsetY = size.height.toFloat()
            }
            .pointerInput(Unit) {
                // Keyed on Unit so the gesture detector is never restarted; pan and pinch go
                // straight into ZoomState.
                detectTransformGestures { _, pan, zoom, _ -> zoomState.transform(pan, zoom) }
            }
            .pointerInput(zones, canEditZones) {
                // The pointerInput key on zones and canEditZones restarts this handler when either
                // changes, so it sees the current list and mode. A tap selects the zone whose
                // center is nearest on screen, however far away, so any tap picks a zone whenever
                // at least one exists.
                detectTapGestures { tap ->
                    if (canEditZones) {
                        zones.minByOrNull { (zoomState.latLngToOffset(it.latitude, it.longitude) - tap).getDistance() }
                            ?.let { onZoneClick(it.zoneId) }
                    }
                }
            }
            .semantics { },
    ) {
        Canvas(Modifier.fillMaxSize()) {
            // Background shown where tiles are missing or still loading.
            drawRect(c.surface)
            // Rounded up so scaled tiles overlap by up to a pixel instead of leaving seams after
            // their offsets are rounded.
            val tileSide = ceil(tileScreenSize).toInt()
            for (tileX in minTileX..maxTileX) {
                for (tileY in minTileY..maxTileY) {
                    val wrappedX = ((tileX % tileCount) + tileCount) % tileCount
                    // The unwrapped tileX positions the tile and the wrapped one finds its bitmap,
                    // so the same tile repeats across the world's horizontal copies.
                    val tile = tiles["$tileZoom/$wrappedX/$tileY"] ?: continue
                    // The tile's left edge at tileX·tileScreenSize in world pixels, minus centerX,
                    // plus half the view width, puts the map center at the view center; rows work
                    // the same way.
                    drawImage(
                        image = tile,
                        dstOffset = IntOffset(
                            (tileX * tileScreenSize - centerX + zoomState.width / 2f).roundToInt(),
                            (tileY * tileScreenSize - centerY + zoomState.height / 2f).roundToInt(),
                        ),
                        dstSize = IntSize(tileSide, tileSide),
                        colorFilter = tileFilter,
                    )
                }
            }
            for (zone in zones) {
                val zoneCenter = zoomState.latLngToOffset(zone.latitude, zone.longitude)
                // Web Mercator ground resolution at this latitude and zoom. At latitude 0 and zoom
                // 16 it is 156543.03392 / 65536 ≈ 2.39 m per pixel, so a 100 m zone is about 42 px
                // across in radius. At latitude 60 the cosine halves this to ≈ 1.19 m/px, and the
                // circle doubles to about 84 px.
                val metersPerPixel = 156543.03392 * cos(Math.toRadians(zone.latitude)) / 2.0.pow(zoomState.zoomLevel)
                val radius = (zone.radiusMeters / metersPerPixel).toFloat()
                val color = if (zone.zoneId == selectedId) c.accent else zoneColor
                // Translucent fill first, then a 2 dp outline on top.
                drawCircle(color.copy(alpha = 0.2f), radius, zoneCenter)
                drawCircle(color, radius, zoneCenter, style = Stroke(2.dp.toPx()))
            }
            if (currentAccuracy != null) {
                // Drawn around the canvas center using the center latitude, because it previews a
                // zone placed at the map center.
                val metersPerPixel = 156543.03392 * cos(Math.toRadians(zoomState.centerLat)) / 2.0.pow(zoomState.zoomLevel)
                drawCircle(zoneColor, (currentAccuracy / metersPerPixel).toFloat(), center, style = Stroke(2.dp.toPx()))
            }
            if (currentLocation != null) {
                // Device position dot, drawn last so it sits above the zone circles.
                drawCircle(c.accent, 6.dp.toPx(), zoomState.latLngToOffset(currentLocation.latitude, currentLocation.longitude))
            }
        }

        for (zone in zones) {
            // Margins of 200 px sideways and 60 px vertically keep labels whose center lies just
            // outside the view but whose text still reaches into it.
            val position = zoomState.latLngToOffset(zone.latitude, zone.longitude)
            // labels far outside the visible map are not composed
            val offScreen = position.x < -200f || position.y < -60f ||
                position.x > zoomState.width + 200 || position.y > zoomState.height + 60
            if (!offScreen) {
                val isSelected = zone.zoneId == selectedId
                val labelStyle = textStyle(16, 500).copy(color = if (isSelected) c.inverseText else c.text)
                Text(
                    zone.name,
                    Modifier
                        .offset { IntOffset(position.x.roundToInt(), position.y.roundToInt()) }
                        .layout { measurable, constraints ->
                            val placeable = measurable.measure(constraints)
                            // Reports the measured size but shifts the text by half of it, so the
                            // label's center, not its top-left corner, sits on the zone point.
                            layout(placeable.width, placeable.height) {
                                placeable.place(-placeable.width / 2, -placeable.height / 2)
                            }
                        }
                        .clip(CircleShape)
                        .background(if (isSelected) c.text else c.surface, RectangleShape)
                        .padding(horizontal = (12 / 1.5f).dp, vertical = (5 / 1.5f).dp),
                    maxLines = 1,
                    style = labelStyle,
                )
            }
        }

        if (currentAccuracy != null) {
            // Only shown in EKLE and TASI. Center alignment followed by lifting by half the height
            // puts the icon's bottom edge on the map center, where new and moved zones are placed.
            Box(
                Modifier
                    .align(Alignment.Center)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, -placeable.height / 2)
                        }
                    },
            ) {
                Icon(AppIcons.Location, null, Modifier.size((52 / 1.5f).dp), tint = c.text)
            }
        }

        // Shown once at least one load has finished while no tile is held; after any tile arrives
        // it stays hidden.
        if (loadAttempts.intValue > 0 && tiles.isEmpty()) {
            Text(
                localize("gy.h.haritaYok"),
                Modifier
                    .align(Alignment.BottomStart)
                    .padding((16 / 1.5f).dp)
                    .clip(RoundedCornerShape((12 / 1.5f).dp))
                    .background(c.surface, RectangleShape)
                    .padding(horizontal = (14 / 1.5f).dp, vertical = (8 / 1.5f).dp),
                style = textStyle(17).copy(color = c.textMuted),
            )
        }
    }
}

/**
 * Round 40 dp button (60/1.5). The description is set on the clickable box and the icon gets none,
 * so it is announced only once.
 */
@Composable
fun showIconButton(icon: ImageVector, contentDescription: String, onClick: () -> Unit) {
    val c = LocalAppColors.current
    Box(
        modifier = Modifier
            .size((60 / 1.5f).dp)
            .clip(CircleShape)
            .background(c.surface, RectangleShape)
            .border(1.dp, c.border, CircleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.size((26 / 1.5f).dp), tint = c.text)
    }
}

/**
 * Add and move panel. primaryLabel is only the heading. onTertiary belongs to the highlighted pin
 * button listed first, onPrimary to the location button, and onSecondary to the cancel button.
 */
@Composable
fun showActionButtons(primaryLabel: String, secondaryLabel: String, tertiaryLabel: String, onPrimary: () -> Unit, onSecondary: () -> Unit, onTertiary: () -> Unit) {
    val c = LocalAppColors.current
    Text(
        primaryLabel,
        Modifier.padding(start = (8 / 1.5f).dp, top = (6 / 1.5f).dp),
        style = spacedTextStyle(-0.02f, 30, 500).copy(color = c.text),
    )
    Text(
        secondaryLabel,
        Modifier.padding(start = (8 / 1.5f).dp, top = (8 / 1.5f).dp, end = (8 / 1.5f).dp, bottom = (22 / 1.5f).dp),
        style = textStyle(19).copy(color = c.textMuted),
    )
    Column(verticalArrangement = Arrangement.spacedBy((12 / 1.5f).dp)) {
        ActionButton(tertiaryLabel, primary = true, icon = AppIcons.Pin, modifier = Modifier.fillMaxWidth(), onClick = onTertiary)
        ActionButton(localize("gy.h.arac"), icon = AppIcons.Location, modifier = Modifier.fillMaxWidth(), onClick = onPrimary)
        ActionButton(localize("gy.h.vazgec"), modifier = Modifier.fillMaxWidth(), onClick = onSecondary)
    }
}

/**
 * Detail panel for one zone: a back row, an editable name, read-only radius, learning stage and
 * learned buckets, and move and delete actions.
 */
@Composable
fun showLocationItem(location: SafeZone, onClick: () -> Unit, onMove: () -> Unit) {
    val c = LocalAppColors.current
    val context = LocalContext.current
    // Keyed on zoneId, so selecting another zone resets the edited name and any armed delete; the
    // radius state also resets when the stored radius changes.
    val name = remember(location.zoneId) { mutableStateOf(location.name) }
    val radius = remember(location.zoneId, location.radiusMeters) { mutableStateOf(location.radiusMeters.toFloat()) }
    val deleteConfirmationPending = remember(location.zoneId) { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .padding(bottom = (10 / 1.5f).dp)
            .height((48 / 1.5f).dp)
            .clip(RoundedCornerShape((24 / 1.5f).dp))
            .background(c.surface, RectangleShape)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(start = (8 / 1.5f).dp, end = (16 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(AppIcons.Back, null, Modifier.size((20 / 1.5f).dp), tint = c.textMuted)
        Text(localize("gy.h.liste"), style = textStyle(19).copy(color = c.textMuted))
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .panelBackground(RoundedCornerShape((24 / 1.5f).dp))
            .padding(horizontal = (24 / 1.5f).dp, vertical = (18 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.weight(1f)) {
            // Every keystroke stores a renamed copy. The field reads the local name state rather
            // than location.name, so the text it shows does not wait for the store to publish the
            // change.
            BasicTextField(
                value = name.value,
                onValueChange = { newName ->
                    name.value = newName
                    persistLocation(context, location.copy(name = newName))
                },
                modifier = Modifier.fillMaxWidth().semantics { },
                textStyle = spacedTextStyle(-0.02f, 30, 500).copy(color = c.text),
                singleLine = true,
                cursorBrush = SolidColor(c.accent),
            )
        }
        Icon(AppIcons.Edit, null, Modifier.size((22 / 1.5f).dp), tint = c.textMuted)
    }

    SectionHeader(localize("gy.yaricap"), null)
    SettingsCard {
        // Radius is only displayed; nothing in this panel changes it.
        Text("${radius.value.toInt()} m", style = textStyle(19).copy(color = c.text))
    }
    SectionHeader(localize("gy.davranis"), null)
    SettingsCard {
        Text(location.learningStage, style = textStyle(19).copy(color = c.textMuted))
    }
    SectionHeader(localize("gy.saatler"), null)
    SettingsCard {
        // Raw stored text, shown empty when nothing has been learned.
        Text(location.learnedBucketsJson ?: "", style = textStyle(19).copy(color = c.textMuted))
    }

    Row(
        modifier = Modifier.padding(top = (22 / 1.5f).dp),
        horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
    ) {
        ActionButton(localize("gy.h.tasi"), icon = AppIcons.Location, onClick = onMove)
        // Two-step delete: the first tap arms the button and relabels it, and the second removes
        // the zone. showLocationList then finds the id missing and clears the selection.
        ActionButton(
            localize(if (deleteConfirmationPending.value) "gy.silOnay" else "gy.sil"),
            icon = AppIcons.Delete,
            destructive = true,
            onClick = {
                if (deleteConfirmationPending.value) SafeZoneStore.removeZone(context, location.zoneId)
                else deleteConfirmationPending.value = true
            },
        )
    }
}

/**
 * Store path for renames and moves. Callers pass a copy that keeps the original zoneId, normalized
 * the same way addLocation normalizes a new zone before the same addZone call.
 */
fun persistLocation(context: Context, zone: SafeZone) {
    SafeZoneStore.addZone(context, zone.normalized())
}

/**
 * Splits minutes into two-digit hours and minutes: 75 gives "01:15", and 1500 gives "25:00"
 * because hours are not wrapped at 24.
 */
fun formatMinutes(min: Int): String {
    return String.format("%02d:%02d", min / 60, min % 60)
}

/**
 * Returns the center latitude, center longitude and zoom that fit every zone's circle, or null
 * when there are no zones or the view is under 10 px on either side. Each zone adds its center ±
 * radius in degrees, using 111320 m per degree of latitude and that value times cos(latitude) for
 * longitude. The extent is then measured in zoom-0 Web Mercator units.
 */
fun computeBounds(zones: List<SafeZone>, width: Float, height: Float): Triple<Double, Double, Double>? {
    if (zones.isEmpty() || width < 10f || height < 10f) return null
    val latitudes = zones.flatMap { zone ->
        val span = zone.radiusMeters / 111320.0
        listOf(zone.latitude - span, span + zone.latitude)
    }
    val longitudes = zones.flatMap { zone ->
        val span = zone.radiusMeters / (cos(Math.toRadians(zone.latitude)) * 111320.0)
        listOf(zone.longitude - span, zone.longitude + span)
    }
    val left = WebMercator.lonToX(longitudes.min(), 0.0)
    val right = WebMercator.lonToX(longitudes.max(), 0.0)
    // top takes the largest latitude because Mercator y grows southward.
    val top = WebMercator.latToY(latitudes.max(), 0.0)
    val bottom = WebMercator.latToY(latitudes.min(), 0.0)
    // Picks the zoom at which the extent fills 70% of the tighter view axis, as log2 of available
    // pixels over the zoom-0 extent. Example: width 1000, height 800, extent 0.01 wide and 0.005
    // tall gives min(70000, 112000), and log2 70000 ≈ 16.1. The 1e-9 floor stops division by zero
    // for a zero-size extent, and the result is clamped to 3..17.
    val result = (ln(min(width * 0.7 / max(right - left, 1e-9), height * 0.7 / max(bottom - top, 1e-9))) / ln(2.0)).coerceIn(3.0, 17.0)
    // The center is the midpoint in Mercator units converted back, not the average of the
    // latitudes, so the bounds appear centered on screen.
    return Triple(WebMercator.yToLat((top + bottom) / 2, 0.0), WebMercator.xToLon((left + right) / 2, 0.0), result)
}
