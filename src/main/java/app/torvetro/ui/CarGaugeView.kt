/*
 * Composes one gauge region for the GaugeMode it is invoked with, fitting that region's artwork
 * into the canvas. In any mode other than ALCAK it keeps the region bitmap in a remembered holder
 * that a BitmapLoadEffect receives; ALCAK uses fallbackSize instead. With a bitmap, layout and
 * bounds, it builds a GaugeTransform whose scale shrinks so sampled outline points stay under the
 * panel area and inside the width, then moves toward the profile's weighted middle while the angle
 * state is below 1. That transform drives the region rectangle, profile moments and overlay
 * geometry, each remembered against its inputs. The selected mode also builds gauge state and a
 * callback, and showExtras draws GaugeRenderer.GaugeContent.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.torvetro.arac.byd.AracOlculeri
import composition.ComposerGroups
import app.recording.MathUtils
import geometry.GeometryUtils
import model.DetailInfo
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Content for one gauge region: fits the region's artwork into the canvas and draws the gauge
 * when the region is the selected one.
 */
class CarGaugeView(
    val vehicleData: SelectionState?,
    val mirrored: Boolean,
    val fallbackSize: androidx.compose.ui.graphics.ImageBitmap?,
    val offset: Pair<Any?, Any?>?,
    val density: androidx.compose.ui.unit.Density,
    val originX: Float,
    val originY: Float,
    val scale: Float,
    val width: Float,
    val inset: Float,
    val height: Float,
    val showNeedle: Boolean,
    val showTicks: Boolean,
    val settings: Layout2,
    val vehicleId: String,
    val selected: GaugeMode,
    val markers: ArrayList<Any?>,
    val listener: GaugeListener,
    val showExtras: Boolean,
    val pointerState: MutableState<Any?>,
    val largeMode: Boolean,
    val angleState: State<Any?>,
    val sheetState: MutableState<Any?>,
    val sizeState: State<Any?>,
    val detailState: State<Any?>,
    val detailSheetState: MutableState<Any?>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Called with the mode, the Composer and the caller's change flags. The body must open and
     * close its replace groups and remembered slots in the same order on every run. A group left
     * open, or one added in only some branches without its own start and end, misaligns everything
     * read from the composer afterwards.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mode = p1 as GaugeMode
        val composer = p2 as Composer
        val flags = (p3 as Number).toInt()
        // Bits 1–2 describe whether mode changed. When the caller left both clear, the composer is
        // asked: changed gives 4 and unchanged gives 2. For example, flags 0 with the same mode as
        // last time gives changed = 2, while flags 4 are kept as they are.
        val changed = if ((flags and 6) == 0) flags or (if (composer.changed(mode)) 4 else 2) else flags
        // 0x13 covers bits 0, 1 and 4, so the whole body is skipped only when bits 1 and 4 are
        // set, bit 0 is clear and the composer is skipping. changed = 2 alone gives 2, not 18, and
        // does not skip.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var bitmap: androidx.compose.ui.graphics.ImageBitmap? = null
            val selection = this.vehicleData
            val layout: GaugeLayout?
            if (selection != null) {
                // layout is null when there is no vehicleData or no entry for this mode; every
                // later step checks for that.
                layout = selection.layouts.get(mode) as GaugeLayout?
            } else {
                layout = null
            }
            composer.startReplaceGroup(1728032311)
            val low = GaugeMode.ALCAK
            val empty = Composer.Empty
            val policy = K.W_2.l
            // Only modes other than ALCAK load a bitmap. For ALCAK, bitmap stays null and the
            // nested groups are not opened; the outer group started above is closed after this
            // block in both cases.
            if (mode != low) {
                val shifted = changed shl 3
                composer.startReplaceGroup(-1808934773)
                composer.startReplaceGroup(-1178441204)
                // Moves mode's change bits to bits 4–6 and tests them. changed = 4 gives shifted
                // 32, and shifted and 0x30 equals 32, so modeChanged is true without asking the
                // composer. changed = 2 gives shifted 16 and masked 16 xor 48 = 32, which is not
                // above 32, so modeChanged is false.
                val masked = (shifted and 0x70) xor 0x30
                val modeChanged = masked > 32 && composer.changed(mode) || (shifted and 0x30) == 32
                val mirroredFlag = mirrored
                val keysChanged = modeChanged or composer.changed(mirroredFlag)
                var remembered = composer.rememberedValue()
                // The bitmap holder is replaced by a new object from K.d_2.Q whenever mode or
                // mirrored changes, so a holder kept for the previous mode or mirroring is not
                // reused.
                if (keysChanged || remembered === empty) {
                    remembered = K.d_2.Q(null, policy)
                    composer.updateRememberedValue(remembered)
                }
                val bitmapState = remembered as MutableState<Any?>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1178437834)
                val selection1 = this.vehicleData
                val effectChanged = composer.changedInstance(selection1) or
                    (masked > 32 && composer.changed(mode) || (shifted and 0x30) == 32) or
                    composer.changed(mirroredFlag) or composer.changed(bitmapState)
                var effect = composer.rememberedValue()
                // The effect is rebuilt when the vehicleData instance, mode, mirrored or the
                // holder object changes; it receives the holder itself.
                if (effectChanged || effect === empty) {
                    effect = BitmapLoadEffect(selection1, mode, mirroredFlag, bitmapState, null)
                    composer.updateRememberedValue(effect)
                }
                val loadEffect = effect as Function2<Any?, Any?, Any?>
                composer.endReplaceGroup()
                K.d_2.h(selection1, mode, mirroredFlag, loadEffect, composer)
                // bitmap is read from the holder on each run. While it is null, the transform and
                // region below fall back to the unfitted values.
                bitmap = bitmapState.value as androidx.compose.ui.graphics.ImageBitmap?
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
            val image: androidx.compose.ui.graphics.ImageBitmap?
            if (mode == low) {
                image = this.fallbackSize
            } else {
                image = bitmap
            }
            val scale0 = scale
            val originY0 = originY
            val originX0 = originX
            val bounds = this.offset
            val transform: GaugeTransform
            // The fit needs all four: a non-ALCAK mode, a layout, a bitmap and bounds. Missing any
            // of them leaves the origin and scale as given.
            if (mode != low && layout != null && bitmap != null && bounds != null) {
                val panelBase: Number = if (largeMode) 240 else 190
                c3.h0_2.a_5
                // Panel height in dp is 240 / 1.5 = 160 in large mode and 190 / 1.5 ≈ 126.7
                // otherwise; at density 2 that is 320 px or about 253 px.
                val panelHeight = panelBase.toFloat() / 1.5f
                val panelPx = with(density) { androidx.compose.ui.unit.Dp(panelHeight).toPx() }
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height
                val topLeft = bounds.first as androidx.compose.ui.geometry.Offset
                val left = c0.b_2.e(topLeft.packedValue)
                val size = bounds.second as androidx.compose.ui.geometry.Size
                val centerX = c0.e_2.d(size.packedValue) / 2.0f + left
                val top = c0.b_2.f(topLeft.packedValue)
                val anchor = b3.x_2.A(centerX, c0.e_2.b(size.packedValue) + top)
                val progress = (angleState.value as Number).toFloat()
                val profile = layout.profile
                val position = layout.position
                val projected = ProfileMath.transform(profile, originX0, originY0, scale0)
                val sampler = ContourSampler(projected)
                // Example: bitmap width 200, position[0] 10, scale 2 and originX 50 give (100 +
                // 10) × 2 + 50 = 270.
                val bottomX = (bitmapWidth / 2.0f + position[0]) * scale0 + originX0
                val bottomCenter = GeometryUtils.packOffset(position[1] + bitmapHeight, scale0, originY0, bottomX)
                val anchorX = c0.b_2.e(bottomCenter)
                val anchorY = c0.b_2.f(anchor)
                val insetValue = this.inset
                // The anchor's second argument is capped at height − 0.05 × inset; height 1000 and
                // inset 200 cap it at 990.
                val clamped = b3.x_2.A(anchorX, Math.min(anchorY, this.height - 0.05f * insetValue))
                // minTop is the panel size in px plus 2% of inset; inset 200 and a 320 px panel
                // give 324.
                val minTop = insetValue * 0.02f + panelPx
                // Shrink so the outline's top stays below the panel area.
                val tip = sampler.pointAt(0.0f, 32.0f)
                var factor: Float
                if (tip != null) {
                    val tipY = c0.b_2.f(tip.a)
                    // The factor drops only when tipY is below bottomCenter's value and clamped's
                    // value exceeds minTop. For example, clamped 900, minTop 324, bottomCenter
                    // 1000 and tipY 200 give 576 / 800 = 0.72, capped at 1.
                    if (tipY < c0.b_2.f(bottomCenter) && c0.b_2.f(clamped) > minTop) {
                        factor = Math.min(1.0f, (c0.b_2.f(clamped) - minTop) / (c0.b_2.f(bottomCenter) - tipY))
                    } else {
                        factor = 1.0f
                    }
                } else {
                    factor = 1.0f
                }
                val sides = floatArrayOf(-1.0f, 1.0f)
                // Two more samples at depth 34, one on each side at ±3.5, may lower the factor
                // further by the same ratio.
                for (side in 0 until 2) {
                    val sampleX = sides[side] * 3.5f
                    val point = sampler.pointAt(sampleX, 34.0f)
                    if (point != null) {
                        val next = sampler.pointAt(sampleX + 1.0f, 34.0f)
                        if (next != null) {
                            val packed = point.a
                            // edgeY lowers the point's c0.b_2.f value by 3.5 times the absolute
                            // difference of the c0.b_2.e values of point and next, a sample one
                            // unit further out. A null sample skips that side.
                            val edgeY = c0.b_2.f(packed) - Math.abs(c0.b_2.e(next.a) - c0.b_2.e(packed)) * 3.5f
                            if (edgeY < c0.b_2.f(bottomCenter) && c0.b_2.f(clamped) > minTop) {
                                factor = Math.min(factor, (c0.b_2.f(clamped) - minTop) / (c0.b_2.f(bottomCenter) - edgeY))
                            }
                        }
                    }
                }
                // Shrink so the outline's sides stay inside the canvas width.
                val sides2 = floatArrayOf(-1.0f, 1.0f)
                for (side in 0 until 2) {
                    val direction = sides2[side]
                    val depths = floatArrayOf(10.0f, 34.0f)
                    for (depth in 0 until 2) {
                        val point = sampler.pointAt(direction * 5.25f, depths[depth])
                        if (point != null) {
                            val dx = c0.b_2.e(point.a) - c0.b_2.e(bottomCenter)
                            val room: Float
                            if (dx < 0.0f) {
                                // For a sample with negative dx, the room is clamped's c0.b_2.e
                                // value itself; otherwise it is width minus that value. For
                                // example, dx −400 with that value at 300 limits the factor to 300
                                // / 400 = 0.75.
                                room = c0.b_2.e(clamped)
                            } else {
                                val clampedX = c0.b_2.e(clamped)
                                room = width - clampedX
                            }
                            // A dx within 1, or no room at all, leaves the factor unchanged, so
                            // there is no division by a near-zero dx.
                            if (Math.abs(dx) > 1.0f && room > 0.0f) {
                                factor = Math.min(factor, room / Math.abs(dx))
                            }
                        }
                    }
                }
                // The clamp keeps fit between 0.5 and 1, so the fit never enlarges the scale.
                val fit = MathUtils.clamp(factor, 0.5f, 1.0f)
                val clampedX = c0.b_2.e(clamped)
                // Scales the origin about bottomCenter by fit, then moves bottomCenter onto
                // clamped. For example, originX 50, bottomX 270, fit 0.75 and clamped 300 give (50
                // − 270) × 0.75 + 300 = 135, and scale 2 becomes 1.5.
                val fitX = (originX0 - c0.b_2.e(bottomCenter)) * fit + clampedX
                val clampedY = c0.b_2.f(clamped)
                val fitY = (originY0 - c0.b_2.f(bottomCenter)) * fit + clampedY
                val fitScale = scale0 * fit
                var result = GaugeTransform(fitX, fitY, fitScale)
                // blend comes from the angle state, clamped to 0.5..1; at 1 the fitted transform
                // is used as it is.
                val blend = MathUtils.clamp(progress, 0.5f, 1.0f)
                if (!(blend >= 1.0f)) {
                    // Blend towards a position centred on the profile's weighted middle.
                    val moments = ProfileMath.transform(profile, fitX, fitY, fitScale)
                    val weight = moments[7]
                    // centerY is the ratio of entries 4 and 7 of the moments; with weight at or
                    // below 1e-9 it falls back to minTop.
                    val centerY = if (weight > 1e-09) (moments[4] / weight).toFloat() else minTop
                    val midX = c0.b_2.e(clamped)
                    val midBaseY = c0.b_2.f(clamped)
                    // mid takes clamped's c0.b_2.e value and a value halfway from clamped's
                    // c0.b_2.f value toward centerY, with centerY first held between minTop and
                    // that value. For example, 900 and centerY 600 give 750.
                    val mid = b3.x_2.A(midX, (MathUtils.clamp(centerY, minTop, c0.b_2.f(clamped)) - c0.b_2.f(clamped)) * 0.5f + midBaseY)
                    val midX1 = c0.b_2.e(mid)
                    val blendX = (fitX - c0.b_2.e(mid)) * blend + midX1
                    val midY1 = c0.b_2.f(mid)
                    val blendY = (fitY - c0.b_2.f(mid)) * blend + midY1
                    // Interpolates from mid at blend 0 toward the fitted origin at blend 1 and
                    // multiplies the scale by blend, so blend 0.5 halves the fitted scale.
                    result = GaugeTransform(blendX, blendY, fitScale * blend)
                }
                transform = result
            } else {
                transform = GaugeTransform(originX0, originY0, scale0)
            }
            val low2 = GaugeMode.ALCAK
            val ty = transform.y
            val tx = transform.x
            val ts = transform.scale
            val region: Pair<Any?, Any?>
            // With a bitmap and layout, the region is the bitmap's rectangle under the final
            // transform: position[0] 10, ts 1.5 and tx 135 give 150, and a 200-wide bitmap spans
            // 300. Otherwise bounds is used, or a zero pair when bounds is null.
            if (mode != low2 && layout != null && bitmap != null) {
                val position = layout.position
                val regionX = position[0] * ts + tx
                val regionTopLeft = GeometryUtils.packOffset(position[1], ts, ty, regionX)
                val origin = c0.b_2(regionTopLeft)
                val regionSize = b3.o_2.l(bitmap.width * ts, bitmap.height * ts)
                val sizeBox = c0.e_2(regionSize)
                region = Pair(origin, sizeBox)
            } else if (bounds == null) {
                val origin = c0.b_2(0L)
                val sizeBox = c0.e_2(0L)
                region = Pair(origin, sizeBox)
            } else {
                region = bounds
            }
            val needle: Boolean
            // needle is true when either showNeedle or showTicks is set.
            if (!showNeedle && !showTicks) {
                needle = false
            } else {
                needle = true
            }
            val settings = this.settings
            val plain = DisplayStyle.SADE
            val plainStyle: Boolean
            if (settings.style == plain) {
                plainStyle = true
            } else {
                plainStyle = false
            }
            val shifted6 = changed shl 6
            composer.startReplaceGroup(1119987690)
            // The application context comes from LocalContext and is handed to the image effect,
            // which is rebuilt if that instance changes.
            val applicationContext = (composer.consume(LocalContext) as Context).applicationContext
            composer.startReplaceGroup(-1442179178)
            val mirroredFlag = mirrored
            val mirrorChanged = composer.changed(mirroredFlag)
            val masked6 = (shifted6 and 0x380) xor 0x180
            val modeChanged6: Boolean
            // Same test as for the bitmap, with mode's bits moved to bits 7–9. changed = 4 gives
            // shifted6 256 and counts as a change; changed = 2 gives 128 and masked 256, and does
            // not.
            if ((masked6 <= 256 || !composer.changed(mode)) && (shifted6 and 0x180) != 256) {
                modeChanged6 = false
            } else {
                modeChanged6 = true
            }
            val keysChanged6 = modeChanged6 or mirrorChanged or composer.changed(plainStyle)
            var remembered6 = composer.rememberedValue()
            // The images holder is replaced when mode, mirrored or plainStyle changes. needle is
            // not a key here, so a needle change keeps the holder and only the effect below is
            // rebuilt.
            if (keysChanged6 || remembered6 === empty) {
                remembered6 = K.d_2.Q(null, policy)
                composer.updateRememberedValue(remembered6)
            }
            val imagesState = remembered6 as MutableState<Any?>
            composer.endReplaceGroup()
            // These four values are the keys passed with the image effect to K.d_2.i.
            val keys = arrayOf<Any?>(mirroredFlag, needle, mode, plainStyle)
            composer.startReplaceGroup(-1442175227)
            val effectChanged6 = composer.changed(needle) or composer.changed(imagesState) or composer.changedInstance(applicationContext) or
                composer.changed(mirroredFlag) or (masked6 > 256 && composer.changed(mode) || (shifted6 and 0x180) == 256) or
                composer.changed(plainStyle)
            var effect6 = composer.rememberedValue()
            if (effectChanged6 || effect6 === empty) {
                effect6 = GaugeImageLoadEffect(needle, applicationContext, mirroredFlag, mode, plainStyle, imagesState, null)
                composer.updateRememberedValue(effect6)
            }
            val imageEffect = effect6 as Function2<Any?, Any?, Any?>
            composer.endReplaceGroup()
            K.d_2.i(keys, imageEffect, composer)
            // images is read from the holder, may be null, and is passed on as it is.
            val images = imagesState.value as GaugeImages?
            composer.endReplaceGroup()
            composer.startReplaceGroup(1728089915)
            // Moments are recomputed only when layout or transform changes, and are null without a
            // layout. They use the final transform.
            val momentsChanged = composer.changed(layout) or composer.changed(transform)
            var remembered7 = composer.rememberedValue()
            if (momentsChanged || remembered7 === empty) {
                if (layout != null) {
                    remembered7 = ProfileMath.transform(layout.profile, tx, ty, ts)
                } else {
                    remembered7 = null
                }
                composer.updateRememberedValue(remembered7)
            }
            val moments = remembered7 as DoubleArray?
            composer.endReplaceGroup()
            val dimensions: AracOlculeri.Olcu = AracOlculeri.icin(vehicleId)
            // Without a layout, the reference size falls back to 8.87.
            val referenceSize = if (layout != null) layout.referenceSize else 8.87f
            val hasBitmap = bitmap != null
            composer.startReplaceGroup(1728101475)
            val layoutChanged = composer.changed(layout)
            // Keyed on the transform, the layout and whether a bitmap exists. The overlay is null
            // in ALCAK mode and when the bitmap or layout is missing.
            val overlayChanged = composer.changed(transform) or layoutChanged or composer.changed(hasBitmap)
            var remembered8 = composer.rememberedValue()
            if (overlayChanged || remembered8 === empty) {
                // Moves the region's overlay paths and segments into canvas coordinates.
                val geometry: OverlayGeometry? = if (mode != low2 && bitmap != null && layout != null) layout.overlay else null
                val overlay: TransformedOverlay?
                if (geometry != null) {
                    val paths = geometry.paths
                    // LinkedHashMap keeps the keys in the source maps' order, and each list keeps
                    // its points' order, so only coordinates change.
                    val pathMap = LinkedHashMap<Any?, Any?>(B3.D_2.L(paths.size))
                    for (entry in (paths as Map<*, *>).entries) {
                        val key = entry.key
                        val pathList = entry.value as List<*>
                        val list = ArrayList<Any?>(B3.r_2.b0(pathList, 10))
                        val iterator = pathList.iterator()
                        while (iterator.hasNext()) {
                            val points = iterator.next() as List<*>
                            val list1 = ArrayList<Any?>(B3.r_2.b0(points, 10))
                            for (point in points) {
                                // Each point goes through OverlayGeometry.transform with the final
                                // tx, ts and ty.
                                val packed = OverlayGeometry.transform(tx, ts, ty, (point as androidx.compose.ui.geometry.Offset).packedValue)
                                list1.add(c0.b_2(packed))
                            }
                            list.add(list1)
                        }
                        pathMap.put(key, list)
                    }
                    val segments = geometry.segments
                    val segmentMap = LinkedHashMap<Any?, Any?>(B3.D_2.L(segments.size))
                    for (entry in (segments as Map<*, *>).entries) {
                        val key = entry.key
                        val segment = entry.value as Pair<Any?, Any?>
                        // Both ends of each segment use the same transform as the paths.
                        val startPacked = OverlayGeometry.transform(tx, ts, ty, (segment.first as androidx.compose.ui.geometry.Offset).packedValue)
                        val start = c0.b_2(startPacked)
                        val endPacked = OverlayGeometry.transform(tx, ts, ty, (segment.second as androidx.compose.ui.geometry.Offset).packedValue)
                        val end = c0.b_2(endPacked)
                        segmentMap.put(key, Pair(start, end))
                    }
                    overlay = TransformedOverlay(pathMap, segmentMap)
                } else {
                    overlay = null
                }
                composer.updateRememberedValue(overlay)
                remembered8 = overlay
            }
            val transformedOverlay = remembered8 as TransformedOverlay?
            composer.endReplaceGroup()
            composer.startReplaceGroup(1728107290)
            val selectedMode = this.selected
            val markers = this.markers
            // Gauge state and its callback are built only for the selected mode.
            if (mode == selectedMode) {
                val detailed = settings.detailed
                // (changed shl 21) and 0x1c00000 moves changed's bits 1–3 to bits 22–24, which
                // passes mode's change information on to rememberGaugeState.
                val state = GaugeRenderer.rememberGaugeState(
                    mirrored, markers, image, region, detailed, images, moments, mode, referenceSize,
                    dimensions, transformedOverlay, composer, (changed shl 21) and 0x1c00000, 0
                )
                composer.startReplaceGroup(1728116452)
                val listener = this.listener
                // The callback is rebuilt when the listener or state instance changes; sheetState
                // is captured but is not a key.
                val notifyChanged = composer.changedInstance(listener) or composer.changedInstance(state)
                var remembered9 = composer.rememberedValue()
                if (notifyChanged || remembered9 === empty) {
                    val sheet = sheetState
                    remembered9 = CallbackLambda(listener, state, sheet, 9)
                    composer.updateRememberedValue(remembered9)
                }
                val notify = remembered9 as Function0<Any?>
                composer.endReplaceGroup()
                K.d_2.j(notify, composer)
            }
            composer.endReplaceGroup()
            if (showExtras) {
                val color = (sizeState.value as androidx.compose.ui.graphics.Color).value.toLong()
                val detail = detailState.value as DetailInfo
                composer.startReplaceGroup(1728122905)
                var created8 = composer.rememberedValue()
                val detailSheet = detailSheetState
                // Each StateAction for the detail sheet is created only when its slot is empty,
                // and then kept. Each one sits under its own group key through
                // ComposerGroups.nextRemembered.
                if (created8 === empty) {
                    created8 = StateAction(detailSheet, 8)
                    composer.updateRememberedValue(created8)
                }
                val action8 = created8 as Function0<Any?>
                var created9 = ComposerGroups.nextRemembered(1728123737, composer, false)
                if (created9 === empty) {
                    created9 = StateAction(detailSheet, 9)
                    composer.updateRememberedValue(created9)
                }
                val action9 = created9 as Function0<Any?>
                var created10 = ComposerGroups.nextRemembered(1728124571, composer, false)
                if (created10 === empty) {
                    created10 = StateAction(detailSheet, 10)
                    composer.updateRememberedValue(created10)
                }
                val action10 = created10 as Function0<Any?>
                var created11 = ComposerGroups.nextRemembered(1728125466, composer, false)
                if (created11 === empty) {
                    created11 = StateAction(detailSheet, 11)
                    composer.updateRememberedValue(created11)
                }
                val action11 = created11 as Function0<Any?>
                var created12 = ComposerGroups.nextRemembered(1728127572, composer, false)
                if (created12 === empty) {
                    created12 = StateAction(detailSheet, 12)
                    composer.updateRememberedValue(created12)
                }
                val action12 = created12 as Function0<Any?>
                var created13 = ComposerGroups.nextRemembered(1728129244, composer, false)
                if (created13 === empty) {
                    created13 = StateAction(detailSheet, 13)
                    composer.updateRememberedValue(created13)
                }
                val action13 = created13 as Function0<Any?>
                var created14 = ComposerGroups.nextRemembered(1728130171, composer, false)
                if (created14 === empty) {
                    created14 = StateAction(detailSheet, 14)
                    composer.updateRememberedValue(created14)
                }
                val action14 = created14 as Function0<Any?>
                composer.endReplaceGroup()
                val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.ui.Modifier, 1.0f)
                composer.startReplaceGroup(1728133210)
                val pointer = this.pointerState
                // The layer block is rebuilt only when the pointer state object changes.
                val pointerChanged = composer.changed(pointer)
                var created15 = composer.rememberedValue()
                if (pointerChanged || created15 === empty) {
                    created15 = StateTransform(pointer, 20)
                    composer.updateRememberedValue(created15)
                }
                val layerBlock = created15 as Function1<Any?, Any?>
                composer.endReplaceGroup()
                val layered: androidx.compose.ui.Modifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                composer.startReplaceGroup(1728137081)
                var created6 = composer.rememberedValue()
                if (created6 === empty) {
                    created6 = StateAction(detailSheet, 6)
                    composer.updateRememberedValue(created6)
                }
                val action6 = created6 as Function0<Any?>
                var created7 = ComposerGroups.nextRemembered(1728139387, composer, false)
                if (created7 === empty) {
                    created7 = StateAction(detailSheet, 7)
                    composer.updateRememberedValue(created7)
                }
                val action7 = created7 as Function0<Any?>
                composer.endReplaceGroup()
                val detailed = settings.detailed
                // GaugeContent gets mode's change bits at bits 22–24, as rememberGaugeState does,
                // combined with fixed flag values.
                GaugeRenderer.GaugeContent(
                    mirrored, markers, image, region, color, detail, action8, action9, action10, action11,
                    detailed, action12, action13, action14, images, layered, moments, mode, referenceSize,
                    dimensions, action6, transformedOverlay, action7, composer, 920125440,
                    ((changed shl 21) and 0x1c00000) or 0xdb0, 390
                )
            }
        }
        return Unit
    }
}
