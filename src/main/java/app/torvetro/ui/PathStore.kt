package app.torvetro.ui

import androidx.compose.ui.geometry.Offset

/**
 * One frame of donus/geometri.json (one 5-degree turn step of the car), in box units, as
 * [CarGeometryLoader.loadGeometry] reads it: "teker", "ust", "camlar", "lambalar", "kayar", and
 * the optional "yuzeyler", "plakalar", "onArkaCam", "camFilmi" (empty when the file lacks them).
 */
data class PathStore(
    /** Wheel points by key, with the flag of the entry's third element. */
    val wheels: Map<String, Pair<Offset, Boolean>>,
    val top: Offset,
    val windows: Map<String, List<Offset>>,
    val lamps: Map<String, List<Offset>>,
    /** Sliding parts: both end points by key. */
    val sliders: Map<String, Pair<Offset, Offset>>,
    /** Surface outlines by key; one key may hold several shapes. */
    val surfaces: Map<String, List<List<Offset>>>,
    val plates: Map<String, List<Offset>>,
    val frontRearGlass: Map<String, List<Offset>>,
    val windowFilm: Map<String, List<List<Offset>>>,
) {
    // The renderers read the groups under their own names.
    /** Side windows ("SOL_ON", ...): VehicleRenderer.lanePaths, GlowEffects.cache. */
    val lanePaths: Map<String, List<Offset>> get() = windows
    val cache: Map<String, List<Offset>> get() = windows
    /** Windscreen and rear glass, used where a key has no side window. */
    val fallbackPaths: Map<String, List<Offset>> get() = frontRearGlass
    val fallback: Map<String, List<Offset>> get() = frontRearGlass
    /** Lamps ("far_SOL", "arka_SAG", "stop", ...). */
    val namedPaths: Map<String, List<Offset>> get() = lamps
    val primary: Map<String, List<Offset>> get() = lamps
    /** The (start, end) each side's running light slides between. */
    val anchors: Map<String, Pair<Offset, Offset>> get() = sliders
    val secondary: Map<String, Pair<Offset, Offset>> get() = sliders
    /** Plates: four corners each, where the label is drawn. */
    val bounds: Map<String, List<Offset>> get() = plates
    /** Lit strips and chevrons ("serit_SOL", "sevron_SAG", ...). */
    val pathsByKey: Map<String, List<List<Offset>>> get() = surfaces
    /** Film shapes per window key. */
    val groups: Map<String, List<List<Offset>>> get() = windowFilm
}
