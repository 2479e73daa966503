/*
 * Draws one frame of a vehicle diagram into a Compose DrawScope, used as a plain function object.
 * Each call derives a blink phase and a slide progress from the shared clock and pushes the mapped
 * bounds to the region cache. It clears the path cache whenever the vehicle or its mapped corners
 * change. It then paints layers in a fixed order, so later ones sit on top: background and side
 * glow, animated windows with percentage labels, the quad label, indicator arrows and borders, far
 * lights, rear and stop lights, and finally the blinking signal effects. Before each glow draw it
 * tags the region cache with a key such as "ince:sevron_SOL", so the tag must be set before that
 * draw.
 */
package app.torvetro.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.runtime.MutableLongState
import app.recording.MathUtils
import app.climate.util.drawTextInQuad
import app.trip.DigitalTwin
import app.trip.FilmCamera

/**
 * Core vehicle rendering logic
 */
class VehicleRenderer(
    val reduceMotion: Boolean,
    val renderer: RegionCache,
    val vehicle: PathStore,
    val offsetMapper: (Offset) -> Offset,
    val glowRadius: Float,
    val cache: StateHolder,
    val laneIds: List<String>,
    val mirrored: Boolean,
    val activeSides: Set<FilmCamera>,
    val label: String?,
    val showSevron: Boolean,
    val showFar: Boolean,
    val options: DigitalTwin,
    val clock: MutableLongState,
    val highlight: Pair<String, Int>?,
    val textMeasurer: TextMeasurer,
    val textStyle: TextStyle
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Animation state
        val time = clock.longValue % 900L
        // The first half of the cycle (0 to 449) is the lit phase, and 450 to 899 is dark; every
        // blinking draw below is gated on this.
        val timeToggle = time < 450L
        val isBlinking = timeToggle

        // Under reduceMotion the sliding effect is drawn at its end state; otherwise time / 300 is
        // clamped against 1f, so time 150 gives 0.5 and time 300 or more gives 1.
        val slideProgress = if (reduceMotion) {
            1f
        } else {
            MathUtils.clamp(time / 300f, 1f)
        }

        // Update renderer with current bounds
        renderer.updateRegion(
            vehicle,
            offsetMapper(Offset.Zero),
            offsetMapper(Offset(1f, 1f))
        )

        // Calculate activation glow color
        val activationColor = if (glowRadius > 0f) {
            // Only reached for a positive glowRadius, which is clamped against 1f and used as the
            // alpha; 0.4 stays 0.4, while larger values are capped.
            Color.b.copy(alpha = MathUtils.clamp(glowRadius, 1f))
        } else {
            null
        }

        // Glow needs both a positive radius and at least one active side; every later glow draw
        // tests this value for null.
        val activeGlow = if (activationColor != null && activeSides.isNotEmpty()) activationColor else null

        // Drop cached paths when the vehicle or its mapped bounds change
        val cacheTopLeft = offsetMapper(Offset.Zero)
        // The cached Paths are built in mapped coordinates, so they must be rebuilt whenever the
        // mapped corners or the vehicle change.
        val cacheBottomRight = offsetMapper(Offset(1f, 1f))
        val cachedBounds = cache.bounds
        // The vehicle is compared by identity, so handing in a different but equal PathStore
        // instance also clears the cache; bounds holds top-left x and y at 0 and 1, and
        // bottom-right x and y at 2 and 3.
        if (vehicle !== cache.vehicle ||
            cachedBounds[0] != cacheTopLeft.x ||
            cachedBounds[1] != cacheTopLeft.y ||
            cachedBounds[2] != cacheBottomRight.x ||
            cachedBounds[3] != cacheBottomRight.y
        ) {
            // The map is emptied before the new vehicle and corners are stored, so no Path built
            // for the old layout is reused.
            cache.map.clear()
            cache.vehicle = vehicle
            cachedBounds[0] = cacheTopLeft.x
            cachedBounds[1] = cacheTopLeft.y
            cachedBounds[2] = cacheBottomRight.x
            cachedBounds[3] = cacheBottomRight.y
        }

        // --- VEHICLE BACKGROUND ---
        run {
            // Closed windows that are not highlighted
            val offWindows = laneIds.filterIndexed { index, laneId ->
                if ((options.windows.getOrNull(index) ?: 0) <= 0 && highlight?.first != laneId) {
                    // A lane counts as closed only if its window value is 0 or less (a missing
                    // index counts as 0), it is not the highlighted lane, and its path has at
                    // least three points; a lane with a shorter path never lands in offWindows.
                    val path = vehicle.lanePaths[laneId]
                    path != null && path.size >= 3
                } else false
            }.toSet()

            // Side regions plus the lanes of windows that are not closed
            val yellowRegions = selectSideKeys(vehicle, FilmCamera.entries.toSet(), offWindows)
            // A key is kept if its lane path, or else its fallback path, has at least three
            // points; the lane path takes precedence over the fallback.
            val yellowExistingRegions = yellowRegions.filter { key ->
                val path = vehicle.lanePaths[key] ?: vehicle.fallbackPaths[key]
                path != null && path.size >= 3
            }

            // These are the lanes that are not closed and have a lane path; a lane whose path is
            // too short to draw still passes this filter.
            val activeYellowRegions = laneIds
                .filter { laneId -> laneId !in offWindows && laneId in vehicle.lanePaths }

            // Combines the side regions and the open lanes into the point groups that make up the
            // background shape.
            val backgroundPaths = buildPathGroups(vehicle, yellowExistingRegions, activeYellowRegions)

            // When nothing qualifies, the background pass and its glow overlay are both skipped.
            if (backgroundPaths.isNotEmpty()) {
                // Create background fill
                val cacheKey = "fabrika|${
                    (yellowExistingRegions).joinToString(",")
                }|${
                    (activeYellowRegions).joinToString(",")
                }"
                // The key joins both lists in order, so the same region lists reuse one Path until
                // the cache is cleared; the "fabrika|" prefix keeps these keys apart from the
                // unprefixed glow keys.
                val backgroundBrush = cache.map.getOrPut(cacheKey) {
                    // Each point group is appended to a single Path through offsetMapper, so the
                    // cached brush is already in screen coordinates.
                    val brush = Path()
                    backgroundPaths.forEach { pathPoints ->
                        drawPolyline(brush, offsetMapper, pathPoints)
                    }
                    brush
                }

                // Draw background
                scope.drawPath(backgroundBrush, shadowTint)

                // Overlay the glow brush across the path's vertical extent
                val bounds = backgroundBrush.getBounds()
                // The glow brush is stretched over the Path's own vertical extent, with the
                // mirrored flag passed through.
                scope.drawPath(
                    backgroundBrush,
                    createGlowBrush(mirrored, bounds.top, bounds.bottom)
                )
            }

            // Draw activation glow for side-specific regions
            if (activeGlow != null) {
                // Same selection as the background pass, but restricted to the active sides.
                val activeAreas = selectSideKeys(vehicle, activeSides, offWindows)
                val cleanActiveRegions = activeAreas.filter { side ->
                    val path = vehicle.lanePaths[side] ?: vehicle.fallbackPaths[side]
                    path != null && path.size >= 3
                }

                val sideActiveRegions = laneIds.filter { laneId ->
                    if (laneId !in offWindows && laneId in vehicle.lanePaths) {
                        // The side is taken from the lane suffix: "X_ON" maps to ON_YAN, and any
                        // other ending maps to ARKA_YAN.
                        val side = if (laneId.endsWith("_ON")) {
                            FilmCamera.ON_YAN
                        } else {
                            FilmCamera.ARKA_YAN
                        }
                        side in activeSides
                    } else false
                }

                // Glow groups are built only from active side regions and the open lanes on active
                // sides.
                val glowPaths = buildPathGroups(vehicle, cleanActiveRegions, sideActiveRegions)

                if (glowPaths.isNotEmpty()) {
                    // This key has no prefix, and a cached Path can be shared with the background
                    // only if its key string is identical.
                    val glowKey = "${(cleanActiveRegions).joinToString(",")}|${
                        (sideActiveRegions).joinToString(",")
                    }"
                    val glowBrush = cache.map.getOrPut(glowKey) {
                        val brush = Path()
                        glowPaths.forEach { pathPoints ->
                            drawPolyline(brush, offsetMapper, pathPoints)
                        }
                        brush
                    }

                    // Painted after the background, so the tint overlays it.
                    scope.drawPath(glowBrush, activeGlow)
                }
            }
        }

        // --- WINDOWS (WINDOW SHUTTING ANIMATIONS) ---
        laneIds.forEachIndexed { index, laneId ->
            val windowPath = vehicle.lanePaths[laneId]

            // Windows with fewer than three points are skipped. For other windows, the highlighted
            // lane uses the highlight percentage, and every other lane uses its window value or 0.
            if (windowPath != null && windowPath.size >= 3) {
                // Determine window opening percentage
                val openness = highlight?.let { (highlightLane, percentage) ->
                    if (highlightLane == laneId) percentage else (options.windows.getOrNull(index) ?: 0)
                } ?: (options.windows.getOrNull(index) ?: 0)

                // Only render if the window has an opening or is highlighted
                if (openness > 0 || highlight?.first == laneId) {
                    // Calculate window fill effect
                    val windowEffect = if (activeGlow != null) {
                        // Uses the same suffix rule as the glow pass; the tint applies only if
                        // that side is active.
                        val side = if (laneId.endsWith("_ON")) {
                            FilmCamera.ON_YAN
                        } else {
                            FilmCamera.ARKA_YAN
                        }
                        if (side in activeSides) activeGlow else null
                    } else null

                    // Calculate fill area
                    val transformedPoints = windowPath.map(offsetMapper)
                    // The path has at least three points here, so min and max always find a value.
                    val yValues = transformedPoints.map { it.y }
                    val topY = (yValues).min()
                    val bottomY = (yValues).max()
                    // For topY 100, bottomY 300 and openness 25, fillHeight is 150. The shaded
                    // band then covers 150 to 300, and openness 100 puts the edge at the bottom
                    // with no band.
                    val fillHeight = (bottomY - topY) * openness / 100f + topY

                    // Create window path
                    val windowPathShape = createPolyline(offsetMapper, windowPath)

                    // Clip and draw fill
                    scope.clipPath(windowPathShape) {
                        // Rectangles span the full canvas width, and the clip to the window shape
                        // trims them; openness of 100 or more draws no band.
                        if (fillHeight < bottomY) {
                            val fillRect = Size(scope.size.width, bottomY - fillHeight)

                            // Fill window
                            scope.drawRect(
                                color = shadowTint,
                                topLeft = Offset(0f, fillHeight),
                                size = fillRect
                            )

                            // The glow brush is sized to the band itself, not to the whole window.
                            scope.drawRect(
                                brush = createGlowBrush(mirrored, fillHeight, bottomY),
                                topLeft = Offset(0f, fillHeight),
                                size = fillRect
                            )

                            // Apply effect if active
                            windowEffect?.let { effect ->
                                scope.drawRect(
                                    color = effect,
                                    topLeft = Offset(0f, fillHeight),
                                    size = fillRect
                                )
                            }
                        }

                        // Draw line at fill edge
                        scope.drawLine(
                            color = Color.c.copy(alpha = 0.6f),
                            start = Offset(0f, fillHeight),
                            end = Offset(
                                scope.size.width,
                                fillHeight
                            ),
                            strokeWidth = 2f
                        )
                    }

                    // Highlight border if this is active window
                    if (highlight?.first == laneId) {
                        // Drawn outside the clip, so the full 3px stroke is visible around the
                        // highlighted window.
                        scope.drawPath(
                            path = windowPathShape,
                            color = Color.c.copy(alpha = 0.7f),
                            style = Stroke(width = 3f)
                        )
                    }

                    // Draw percentage label
                    val percentText = b3.w_2.p0(0, openness.toDouble())
                    // Measured before positioning, because the label is centred from the measured
                    // layout size.
                    val textLayout = textMeasurer.measure(percentText, textStyle)

                    // The centre x is the mean of the mapped x values (0, 100, 100, 0 gives 50),
                    // and the centre y is the middle of the vertical extent.
                    val centerX = transformedPoints.sumOf { it.x.toDouble() }.toFloat() / transformedPoints.size
                    val centerY = (topY + bottomY) / 2

                    val textWidth = textLayout.size.width.toFloat()
                    val textHeight = textLayout.size.height.toFloat()
                    // The layout is centred on that point; the rounded background adds 10px left
                    // and right and 4px top and bottom around it.
                    val position = Offset(centerX, centerY) - Offset(textWidth / 2f, textHeight / 2f)

                    // Label background
                    scope.drawRoundRect(
                        color = Color(0x99000000),
                        topLeft = position - Offset(10f, 4f),
                        size = Size(
                            textWidth + 20f,
                            textHeight + 8f
                        ),
                        cornerRadius = CornerRadius(12f, 12f)
                    )

                    // Draw label
                    scope.drawText(textLayout, topLeft = position)
                }
            }
        }

        // --- VEHICLE LABEL ---
        label?.takeIf { it.isNotEmpty() }?.let { text ->
            vehicle.bounds.values.forEach { boundPoints ->
                if (boundPoints.size == 4) {
                    // Only four-point bounds are used; each is flattened to eight floats (x, y
                    // pairs) for drawTextInQuad, and other sizes are skipped.
                    val transformedBounds = boundPoints.map(offsetMapper)
                    scope.drawContext.canvas.nativeCanvas.drawTextInQuad(
                        transformedBounds.flatMap { listOf(it.x, it.y) }.toFloatArray(),
                        1,
                        1,
                        text
                    )
                }
            }
        }

        // --- TURN SIGNALS (LEFT/RIGHT INDICATORS) ---
        val sevronStates = listOf(
            "SOL" to options.leftIndicator,
            "SAG" to options.rightIndicator
        )

        // Sides whose indicator is currently in the lit phase of its blink
        val hiddenSides = setOfNotNull(
            if (options.leftIndicator == true && isBlinking) "SOL" else null,
            if (options.rightIndicator == true && isBlinking) "SAG" else null
        )

        // Arrows are drawn for both sides. The border on a side whose indicator is in its lit
        // phase is left out here and redrawn in paleColor by the blinking pass at the end.
        if (showSevron) {
            listOf("SOL", "SAG").forEach { side ->
                // Draw sevron (arrow) indicator
                val sevronPath = createPolylineForKey(vehicle, offsetMapper, "sevron_$side")
                // Both arrow and border use fadeInBrush, whatever the indicator state.
                val signalColor = fadeInBrush

                if (sevronPath != null) {
                    // The label is set immediately before each glow draw, so the region cache
                    // receives the key for that exact draw.
                    renderer.setLabel("ince:sevron_$side")
                    drawFlatGlow(scope, sevronPath, signalColor, renderer)
                }

                // Draw border (serit) unless the indicator is lit on this side
                if (side !in hiddenSides) {
                    val borderPath = createPolylineForKey(vehicle, offsetMapper, "serit_$side")
                    if (borderPath != null) {
                        renderer.setLabel("ince:serit_$side")
                        drawFlatGlow(scope, borderPath, signalColor, renderer)
                    }
                }
            }
        }

        // --- FAR LIGHTS (FORWARD HEADLIGHTS) ---
        if (showFar) {
            // Far lights need a named path of at least three points per side; sides without one
            // are skipped.
            listOf("SOL", "SAG").forEach { side ->
                val farPath = vehicle.namedPaths["far_$side"]?.takeIf { it.size >= 3 }
                if (farPath != null) {
                    renderer.setLabel("hale:far_$side")

                    val transformedFar = createPolyline(offsetMapper, farPath)
                    val lightColor = goldColor

                    // Apply blur and fill
                    val blurPaint = Paint()
                    // Three passes: a blur at radius 14 and alpha 0.32, a fill at 0.18, and a
                    // 1.5px stroke at 0.55.
                    blurPaint.color = lightColor.copy(alpha = 0.32f)
                    drawBlurredPath(scope, renderer, transformedFar, 14f, blurPaint)

                    scope.drawPath(transformedFar, lightColor.copy(alpha = 0.18f))
                    scope.drawPath(
                        transformedFar,
                        lightColor.copy(alpha = 0.55f),
                        style = Stroke(1.5f)
                    )
                }
            }
        }

        // --- REAR LIGHTS (BRAKING/STOP LIGHTS) ---
        val isBraking = options.stopLights
        // Stop lights take precedence over tail lights; both are compared with true, so a null
        // value counts as off, and with neither on, no rear light is drawn.
        val brakeColor = when {
            isBraking == true -> warmColor
            options.tailLights == true -> roseColor
            else -> null
        }

        // Braking draws at full strength, while tail lights alone draw at 0.45.
        val glowIntensity = if (isBraking == true) 1f else 0.45f

        if (brakeColor != null) {
            listOf("SOL", "SAG").forEach { side ->
                // Draw brake strip
                val stripPath = createPolylineForKey(vehicle, offsetMapper, "arkaserit_$side")
                if (stripPath != null) {
                    renderer.setLabel("arka:arkaserit_$side")
                    // The strip uses blur radius 8, and the light body below uses 16.
                    drawDefaultGlow(scope, stripPath, brakeColor, glowIntensity, 8f, renderer)
                }

                // Draw brake light
                val lightPath = vehicle.namedPaths["arka_$side"]?.takeIf { it.size >= 3 }
                if (lightPath != null) {
                    renderer.setLabel("arka:arka_$side")
                    drawDefaultGlow(
                        scope,
                        createPolyline(offsetMapper, lightPath),
                        brakeColor,
                        glowIntensity,
                        16f,
                        renderer
                    )
                }
            }
        }

        // Draw STOP indicator if active
        if (isBraking == true) {
            val stopPath = vehicle.namedPaths["stop"]?.takeIf { it.size >= 3 }
            if (stopPath != null) {
                // Sets the label property directly instead of calling setLabel as the other draws
                // do.
                renderer.label = "arka:stop"
                drawDefaultGlow(
                    scope,
                    createPolyline(offsetMapper, stopPath),
                    warmColor,
                    1f,
                    16f,
                    renderer
                )
            }
        }

        // --- BLINKING SIGNAL EFFECTS ---
        sevronStates.forEach { (side, active) ->
            if (active == true && isBlinking) {
                // Draw border glow
                val borderPath = createPolylineForKey(vehicle, offsetMapper, "serit_$side")
                // During the lit phase, the border is redrawn in paleColor in place of the border
                // left out in the indicator pass.
                if (borderPath != null) {
                    renderer.setLabel("ince:serit_$side")
                    drawFlatGlow(
                        scope,
                        borderPath,
                        paleColor,
                        renderer
                    )
                }

                // Draw signal glow
                val signalLabel = "sinyal_$side"
                val signalColor = paleColor

                val signalPath = vehicle.namedPaths[signalLabel]
                // The signal shape needs at least three points before it is drawn.
                if (signalPath != null && signalPath.size >= 3) {
                    renderer.setLabel("parlat:$signalLabel")
                    drawParlatGlow(
                        scope,
                        createPolyline(offsetMapper, signalPath),
                        signalColor,
                        renderer
                    )
                }

                // Draw moving light effect
                val movingPath = vehicle.namedPaths["arka_$side"]
                val anchors = vehicle.anchors[side]
                // Both the rear path and a start and end anchor pair for the side are required;
                // otherwise there is no moving effect.
                if (movingPath != null && anchors != null) {
                    // The second nudge fraction moves from 0.75 at slideProgress 0 to 1.0 at 1, so
                    // slideProgress 0.5 gives 0.875. Full progress arrives at time 300 and holds
                    // until the lit phase ends at 450.
                    val (start, end) = anchors

                    // Slide the lit part of the rear light between the anchors
                    val effectPath = movingPath
                        .nudge(end, start, 0.25f)
                        .nudge(start, end, 0.25f * slideProgress + 0.75f)
                        .takeIf { it.size >= 3 }

                    if (effectPath != null) {
                        // Steps are the floor of 6 × progress: 0.5 gives 3, 0.99 gives 5, and full
                        // progress gives 6. The count only feeds the label key.
                        val fillSteps = if (slideProgress >= 1f) 6 else (6 * slideProgress).toInt()
                        val fillKey = "${side}_$fillSteps"

                        renderer.setLabel("kayan:$fillKey")

                        val movingPaths = createPolyline(offsetMapper, effectPath)
                        // Two glow layers: the primary at alpha 1 and blur 16, and an amber
                        // secondary with its own alpha, blur and draw-alpha values.
                        drawSideGlowLayers(
                            scope = scope,
                            path = movingPaths,
                            color = signalColor,
                            primaryAlpha = 1f,
                            primaryBlurRadius = 16f,
                            secondaryColor = amberColor,
                            secondaryAlpha = 0.38f,
                            secondaryBlurRadius = 0.55f,
                            secondaryDrawAlpha = 0.45f,
                            renderer = renderer
                        )
                    }
                }
            }
        }
    }

}
