/*
 * Draws a screen split into sections, inside a BoxWithConstraints, from the box's pixel size and a
 * set of layout states. SpeedometerScreen.invoke first turns the current layout and the route
 * layout into pixel spans with PartitionGeometry.sectionSpans. It then remembers effects keyed on
 * those bounds, the projection status and the display status, and emits a host box. After that
 * come one box per section, extra boxes for the rear-view transition, drag handles for the
 * dividers, a toolbar, a route handle and an optional section dialog. Every value is recomputed on
 * each composition from the constructor fields, and the MutableState fields stateA to stateE are
 * read during composition. Each startReplaceGroup, startMovableGroup and node start must be closed
 * in the same order on every path, because remembered slots are matched by position.
 */
package app.torvetro.ui


import app.torvetro.ui.DriveMode as CarControlScreenState
import android.content.Context
import o0.SuspendPointerInputElement
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.torvetro.arac.byd.NodeKeys
import app.torvetro.arac.gosterge.DisplayState
import app.torvetro.ui.ProjectionStatus
import app.torvetro.arac.gosterge.SectionBounds
import app.climate.theme.AppIcons
import core.AppNavigator
import app.climate.theme.CarColorPalette
import core.Sizes
import effects.FadeScaleLayer
import effects.PxOffset
import effects.ScaleLayer
import screens.NodeHelpers
import screens.SectionDialogContent
import support.ComposeSupport
import widgets.ClickActions
import widgets.DrawBlocks
import kotlin.math.roundToInt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.climate.theme.background
import shrunk.c
import shrunk.d
import shrunk.j

/**
 * Implements Function3 over BoxWithConstraintsScope, Composer and Int, so an instance can be
 * passed as BoxWithConstraints content. Plain fields are fixed when the instance is built, but the
 * MutableState fields are read inside invoke, so a write to any of them makes this body compose
 * again with the new value.
 */
class SpeedometerScreen(
    val scale: Float,
    val offset: Float,
    val padding: Int,
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
    val stateE: MutableState<Any?>,
    val screenState: CarControlScreenState,
    val layoutState: PartitionLayoutState,
    val routeState: PartitionLayoutState,
    val layoutConfig: LayoutConfig,
    val themeState: Layout2,
    val context: Context,
    val navigator: AppNavigator,
    val colorProvider: CarColorPalette,
    val shakeModifier: g0.c_2,
    val selectedIndex: Float?,
    val widthProvider: androidx.compose.animation.core.Animatable<*, *>,
    val isEmpty: Boolean,
    val isLocked: Boolean,
    val isCompact: Boolean
) : Function3<androidx.compose.foundation.layout.BoxWithConstraintsScope, Composer, Int, Unit> {

    /**
     * Builds the whole screen in one pass: geometry, then remembered effects, then the host node,
     * section nodes, rear-view nodes, divider handles, toolbar, route handle, and finally either
     * the dialog or the idle effect.
     */
    override fun invoke(scope: androidx.compose.foundation.layout.BoxWithConstraintsScope, composer: Composer, changed: Int) {
        // When the caller leaves the two low bits of changed clear, the scope is compared here: 4
        // marks it as changed and 2 as unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skips only when masking with 0x13 gives exactly 18: scope reported unchanged (2), bit
        // 0x10 set and bit 0x1 clear, and the composer also allows skipping.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Density is needed for every dp-to-pixel conversion below: the section gap, the bottom
        // padding, the divider handle and the toolbar size.
        val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
        val constraints = scope.constraints
        val maxWidth = P0.a_2.h(constraints).toFloat()
        val maxHeight = P0.a_2.g(constraints).toFloat()
        // Gap between neighbouring sections in pixels. It is passed to every sectionSpans call,
        // and half of it is used as toolbar clearance next to a divider.
        val gapPx = with(density) { androidx.compose.ui.unit.Dp(Sizes.scaledDp(14)).toPx() }
        // padding is read as a dp value. bottomPadding stays in dp for the box padding, while
        // bottomPaddingPx is subtracted from the projected section heights.
        val bottomPadding = padding.toFloat()
        val bottomPaddingPx = with(density) { androidx.compose.ui.unit.Dp(bottomPadding).toPx() }
        val layout = layoutState
        val sections = layout.sections
        val stacked = layout.isStacked
        // One (start, size) pair per section, in pixels, measured along the height when stacked
        // and along the width otherwise. Pairs are read by section index, so spans[i] belongs to
        // sections[i].
        val spans = PartitionGeometry.sectionSpans(layout, if (stacked) maxHeight else maxWidth, gapPx)
        val selected = selectedIndex
        val locked = isLocked
        val empty = isEmpty
        // The host is shown only for a non-empty layout whose mode is not TAM, and only when
        // nothing is selected or the screen is locked. For example, a non-TAM layout with
        // selectedIndex 2.0 and isLocked false gives false.
        val showHost = !empty && (layout.mode != PartitionMode.TAM && (selected == null || locked))
        // Reads sections[0] whenever the layout is non-empty and in TAM mode, so a TAM layout must
        // have at least one section. It is true when that first section is not the HOST.
        val fullWithSection = !empty && layout.mode == PartitionMode.TAM && sections[0].type != SectionType.HOST
        // indexOfFirst gives -1 when no section has the type. A negative hostIndex disables the
        // host span and the host tap handling, and a negative primaryIndex is one of the
        // conditions for the overlay.
        val hostIndex = sections.indexOfFirst { it.type == SectionType.HOST }
        val primaryIndex = sections.indexOfFirst { it.type == SectionType.PRIMARY }

        val route = routeState
        // The route layout gets its own spans, measured along whichever axis its own isStacked
        // flag picks, because it may differ from the current layout.
        val routeSpans = PartitionGeometry.sectionSpans(route, if (route.isStacked) maxHeight else maxWidth, gapPx)
        // Pixel sizes of the projected sections of the route layout
        val projectedBounds = route.sections.withIndex()
            .filter { it.value.type == SectionType.PROJECTED }
            .map { (index, section) ->
                val size = routeSpans[index].second
                // Side by side, a projected section is as wide as its span and as tall as the box
                // minus the bottom padding. Stacked, it is full width and as tall as its span.
                val (width, height) = if (!route.isStacked) {
                    size to maxHeight - bottomPaddingPx
                } else {
                    // Only the last stacked section loses the bottom padding, matching the section
                    // boxes, which pad only the last section when stacked. Example: maxWidth 1000,
                    // span size 300, last section, bottomPaddingPx 40 gives 1000 × 260.
                    maxWidth to size - (if (index == route.sections.lastIndex) bottomPaddingPx else 0.0f)
                }
                // A missing title becomes an empty string, and both sizes are rounded to the
                // nearest whole pixel.
                SectionBounds(section.title ?: "", width.roundToInt(), height.roundToInt())
            }

        // Each replace group wraps one remembered slot. Removing a start or end call, or changing
        // the order, would make later rememberedValue calls read another slot's value.
        composer.startReplaceGroup(-910169920)
        val theme = themeState
        val themeChanged = composer.changed(theme)
        var rememberedKeys = composer.rememberedValue()
        val emptySlot = Composer.Empty
        // The key set is rebuilt only on the first composition or when the theme object changes.
        if (themeChanged || rememberedKeys === emptySlot) {
            // With perDriveState, one layout is gathered for every DriveMode entry. Otherwise only
            // the PARK layout is used.
            val layouts = if (theme.perDriveState) {
                CarControlScreenState.entries.map { theme.layoutFor(it) }
            } else {
                listOf(theme.layoutFor(CarControlScreenState.PARK))
            }
            // The result is stored in the slot, so later compositions reuse the same Set until the
            // theme changes, and the bounds effect below does not see a spurious key change.
            rememberedKeys = PartitionGeometry.keySet(layouts)
            composer.updateRememberedValue(rememberedKeys)
        }
        val sectionKeys = rememberedKeys as Set<*>
        composer.endReplaceGroup()

        composer.startReplaceGroup(-910163509)
        // Uses the non-short-circuit or on purpose, so that both changed calls run on every
        // composition. Each call records its value in the slot table, and skipping one would shift
        // every later slot.
        val boundsChanged = composer.changed(projectedBounds) or composer.changed(sectionKeys)
        var rememberedBoundsEffect = composer.rememberedValue()
        if (boundsChanged || rememberedBoundsEffect === emptySlot) {
            // A new SectionBoundsEffect is built only when the projected bounds or the key set
            // change, so its instance stays stable between unrelated recompositions.
            rememberedBoundsEffect = SectionBoundsEffect(projectedBounds, sectionKeys, null)
            composer.updateRememberedValue(rememberedBoundsEffect)
        }
        val boundsEffect = rememberedBoundsEffect as Function2<*, *, *>
        composer.endReplaceGroup()
        K.d_2.g(projectedBounds, sectionKeys, boundsEffect, composer)

        val projectionActive = K.d_2.x(ProjectionStatus.activeFlow(), composer)
        composer.startReplaceGroup(-910149471)
        var rememberedActive = composer.rememberedValue()
        if (rememberedActive === emptySlot) {
            // Remembered with no keys, so the StateMapper built on the first composition, around
            // the projectionActive object seen then, is kept for as long as this group exists.
            rememberedActive = K.d_2.G(StateMapper(projectionActive, 21))
            composer.updateRememberedValue(rememberedActive)
        }
        val activeState = rememberedActive as State<Any?>
        composer.endReplaceGroup()
        // The mapped state must hold a Boolean, or this cast throws.
        val active = activeState.value as Boolean
        composer.startReplaceGroup(-910145599)
        var rememberedActiveEffect = composer.rememberedValue()
        if (rememberedActiveEffect === emptySlot) {
            // Also remembered with no keys. The effect holds the State object itself, while the
            // current Boolean is passed separately right after it.
            rememberedActiveEffect = ProjectionActiveEffect(activeState, null)
            composer.updateRememberedValue(rememberedActiveEffect)
        }
        val activeEffect = rememberedActiveEffect as Function2<*, *, *>
        composer.endReplaceGroup()
        K.d_2.f(composer, activeEffect, active)

        // Picks one of three host spans. An empty layout, or one showing neither host nor TAM
        // content, gets the full width (0, maxWidth). A shown host with a HOST section gets that
        // section's span. Any other case gets null.
        val hostSpan: Pair<Float, Float>? = if (!empty && (showHost || fullWithSection)) {
            if (showHost && hostIndex >= 0) spans[hostIndex] else null
        } else {
            0.0f to maxWidth
        }
        composer.startReplaceGroup(-910132411)
        // HostBoundsSideEffect is rebuilt when any of the host span, the empty flag, the layout or
        // its section list changes. All four changed calls run every time so that the slots stay
        // aligned.
        val spanChanged = composer.changed(hostSpan) or composer.changed(empty) or composer.changed(layout) or composer.changed(sections)
        var rememberedSideEffect = composer.rememberedValue()
        if (spanChanged || rememberedSideEffect === emptySlot) {
            rememberedSideEffect = HostBoundsSideEffect(hostSpan, empty, layout, sections)
            composer.updateRememberedValue(rememberedSideEffect)
        }
        val publishBounds = rememberedSideEffect as Function0<*>
        composer.endReplaceGroup()
        K.d_2.j(publishBounds, composer)
        // -1 stands for no tappable host. The value is read back further down to decide whether
        // the tap gesture modifier is attached.
        val hostIndexState = K.d_2.Y(if (showHost && hostIndex >= 0) hostIndex else -1, composer)
        // Stacked host mode changes how spans are applied, and it drops the bottom padding from
        // every section except the last.
        val stackedHost = showHost && stacked
        val widthPx = maxWidth.roundToInt()
        // The overlay needs the flag read from stateA, an unlocked screen and no PRIMARY section
        // in the layout.
        val showOverlay = GaugeComposables.readFlag(stateA) && !locked && primaryIndex < 0
        val snapshotState: State<Any?> = stateB
        // A snapshot counts only while locked. stateB's value is later cast to ImageBitmap, so it
        // must be null or an ImageBitmap.
        val hasSnapshot = locked && snapshotState.value != null
        val rearState: State<Any?> = stateC
        // stateC must hold a Boolean, or this cast throws. It is read again further down for the
        // toolbar and the rear-view boxes.
        val rearView = rearState.value as Boolean
        val animatable = widthProvider

        // Area the drive layout's host slot opens up while switching to the rear view
        val rearHostSpan: Pair<Float, Float>? = if (rearView && !empty) {
            // The rear-view transition always uses the layout for the SURUS mode, whatever mode
            // screenState holds.
            val driveLayout = theme.layoutFor(CarControlScreenState.SURUS)
            val driveHost = driveLayout.sections.indexOfFirst { it.type == SectionType.HOST }
            // Only a SURUS layout that has a HOST section and no PRIMARY section opens up the host
            // area. Any other layout leaves rearHostSpan null.
            if (driveHost >= 0 && driveLayout.sections.none { it.type == SectionType.PRIMARY }) {
                val (start, size) = PartitionGeometry.sectionSpans(driveLayout, maxWidth, gapPx)[driveHost]
                // The value read from widthProvider is divided by 600, clamped to 0..1 and eased.
                // The pair built from it is (left edge, right edge), not (start, size). Example:
                // start 300, size 400, maxWidth 1000 and progress 0.5 give (150, 850). Progress 0
                // gives (300, 700) and progress 1 gives (0, 1000).
                val progress = androidx.compose.animation.core.FastOutSlowInEasing.transform(((animatable.d() as Number).toFloat() / 600.0f).coerceIn(0.0f, 1.0f))
                ((1.0f - progress) * start) to ((maxWidth - start - size) * progress + (start + size))
            } else {
                null
            }
        } else {
            null
        }
        // && binds tighter than ||, so this reads: the current sections are visible, or else the
        // rear view is on, the layout is not empty and the SURUS layout has visible sections.
        val hostVisible = PartitionGeometry.hasVisibleSections(sections, showHost || fullWithSection) ||
            (rearState.value as Boolean) && !empty &&
            PartitionGeometry.hasVisibleSections(theme.layoutFor(CarControlScreenState.SURUS).sections, true)

        val lifecycleState = b3.h_2.l0((composer.consume(androidx.lifecycle.compose.LocalLifecycleOwner) as LifecycleOwner).lifecycle, composer)
        val titleState = K.d_2.x(DisplayState.titleFlow, composer)
        val statusState = K.d_2.x(DisplayState.stateFlow, composer)
        composer.startReplaceGroup(-910038040)
        var rememberedStatus = composer.rememberedValue()
        if (rememberedStatus === emptySlot) {
            // Remembered with no keys, like the projection mapper, so the StateMapper wraps the
            // first statusState object it sees.
            rememberedStatus = K.d_2.G(StateMapper(statusState, 22))
            composer.updateRememberedValue(rememberedStatus)
        }
        val mappedStatus = rememberedStatus as State<Any?>
        composer.endReplaceGroup()
        val enabledState = K.d_2.x(DisplayState.enabledFlow(), composer)
        // The screen counts as active only with visible sections, a non-empty layout and a
        // lifecycle at least RESUMED, so a paused or stopped owner turns it off.
        val screenActive = PartitionGeometry.hasVisibleSections(sections, showHost || fullWithSection) && !empty &&
            (lifecycleState.value as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
        // Five values passed together with the screen effect below. mappedStatus must hold a
        // Triple, titleState a String and enabledState a Boolean, or the casts throw.
        val effectKeys = arrayOf<Any?>(
            screenActive,
            activeState.value as Boolean,
            mappedStatus.value as Triple<Any?, Any?, Any?>,
            titleState.value as String,
            enabledState.value as Boolean
        )
        composer.startReplaceGroup(-910007578)
        val activeChanged = composer.changed(screenActive)
        val context = this.context
        // changedInstance compares the context by identity, so a new Context object rebuilds
        // ScreenActiveEffect even when screenActive stays the same.
        val screenEffectChanged = activeChanged or composer.changedInstance(context)
        var rememberedScreenEffect = composer.rememberedValue()
        if (screenEffectChanged || rememberedScreenEffect === emptySlot) {
            rememberedScreenEffect = ScreenActiveEffect(context, screenActive, null)
            composer.updateRememberedValue(rememberedScreenEffect)
        }
        val screenEffect = rememberedScreenEffect as Function2<*, *, *>
        composer.endReplaceGroup()
        K.d_2.i(effectKeys, screenEffect, composer)

        val modifier = androidx.compose.ui.Modifier
        val heightPx = maxHeight.roundToInt()
        // The host box is placed through SpanLayout from the host span, the rounded height, the
        // stacked flag and the rounded width. A null hostSpan is passed as it is.
        val hostModifier = androidx.compose.ui.layout.a_2.b(modifier, SpanLayout(hostSpan, heightPx, stackedHost, widthPx))
            .then(if (showHost) L2.z7.x0(modifier) else modifier)
        composer.startReplaceGroup(-909951993)
        val scale = this.scale
        val scaleModifier: androidx.compose.ui.Modifier
        // The scale layer is used only while locked without a snapshot. When a snapshot exists,
        // scale drives SnapshotDrawer instead.
        if (locked && !hasSnapshot) {
            composer.startReplaceGroup(-909950395)
            val scaleChanged = composer.changed(scale)
            var rememberedLayer = composer.rememberedValue()
            if (scaleChanged || rememberedLayer === emptySlot) {
                // Rebuilt whenever scale changes, so the layer block always carries the current
                // value.
                rememberedLayer = ScaleLayer(scale, 4)
                composer.updateRememberedValue(rememberedLayer)
            }
            val layerBlock = rememberedLayer as Function1<*, *>
            composer.endReplaceGroup()
            scaleModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
        } else {
            scaleModifier = modifier
        }
        composer.endReplaceGroup()
        val scaledModifier = hostModifier.then(scaleModifier)
        composer.startReplaceGroup(-909948461)
        val overlayModifier: androidx.compose.ui.Modifier
        // The overlay draw block is built from shakeModifier and rebuilt only when that object's
        // identity changes.
        if (showOverlay) {
            composer.startReplaceGroup(-909947297)
            val painter = shakeModifier
            val painterChanged = composer.changedInstance(painter)
            var rememberedDraw = composer.rememberedValue()
            if (painterChanged || rememberedDraw === emptySlot) {
                rememberedDraw = DrawBlocks(painter, 27)
                composer.updateRememberedValue(rememberedDraw)
            }
            val drawBlock = rememberedDraw as Function1<*, *>
            composer.endReplaceGroup()
            overlayModifier = androidx.compose.ui.draw.a_2.c(modifier, drawBlock)
        } else {
            overlayModifier = modifier
        }
        composer.endReplaceGroup()
        val overlaidModifier = scaledModifier.c(overlayModifier)
        composer.startReplaceGroup(-909943510)
        val rearModifier: androidx.compose.ui.Modifier
        // The rear draw block is rebuilt every time the rear span pair changes, which happens
        // whenever the transition progress changes.
        if (rearHostSpan == null) {
            rearModifier = modifier
        } else {
            composer.startReplaceGroup(-909941619)
            val rearChanged = composer.changed(rearHostSpan)
            var rememberedDraw = composer.rememberedValue()
            if (rearChanged || rememberedDraw === emptySlot) {
                rememberedDraw = DrawBlocks(rearHostSpan, 28)
                composer.updateRememberedValue(rememberedDraw)
            }
            val drawBlock = rememberedDraw as Function1<*, *>
            composer.endReplaceGroup()
            rearModifier = androidx.compose.ui.draw.a_2.c(modifier, drawBlock)
        }
        composer.endReplaceGroup()
        val rearAwareModifier = overlaidModifier.c(rearModifier)
        composer.startReplaceGroup(-909936842)
        val currentHostIndex = (hostIndexState.value as Number).toInt()
        val tapModifier: androidx.compose.ui.Modifier
        // Without a shown HOST section, no pointer handling is attached to the host box.
        if (currentHostIndex < 0) {
            tapModifier = modifier
        } else {
            composer.startReplaceGroup(-909934269)
            val indexChanged = composer.changed(hostIndexState)
            var rememberedTap = composer.rememberedValue()
            if (indexChanged || rememberedTap === emptySlot) {
                // HostTapGestures gets the State rather than the index, and it is rebuilt when
                // that State object changes.
                rememberedTap = HostTapGestures(hostIndexState, null)
                composer.updateRememberedValue(rememberedTap)
            }
            val tapHandler = rememberedTap as Function2<*, *, *>
            composer.endReplaceGroup()
            tapModifier = o0.x_2.a(modifier, Unit, tapHandler)
        }
        composer.endReplaceGroup()
        val boxModifier = rearAwareModifier.c(tapModifier)

        val topStart = androidx.compose.ui.Alignment.TopStart
        val hostPolicy = s.p_2.e(topStart, false)
        val hostKeyHash = K.d_2.I(composer)
        val hostLocals = composer.currentCompositionLocalMap
        val hostMaterialized = W.a_2.d(composer, boxModifier)
        val hostFactory = NodeHelpers.startNode(u0.k_2.f, composer)
        // On first insertion a new layout node is created, and on later compositions the existing
        // one is reused. The node stays open until the endNode after HostContent, and the children
        // emitted in between belong to it.
        if (composer.inserting) {
            composer.createNode(hostFactory)
        } else {
            composer.useNode()
        }
        val hostHashSetter = NodeHelpers.setBoxPolicy(composer, hostPolicy, composer, hostLocals)
        // The key hash is written only on insertion or when the stored hash differs, which avoids
        // needless updates on plain recompositions.
        if (composer.inserting || composer.rememberedValue() != hostKeyHash) {
            NodeKeys.updateKeyHash(hostKeyHash, composer, hostKeyHash, hostHashSetter)
        }
        K.d_2.c0(composer, u0.j_2.d(), hostMaterialized)
        // When stacked, hostSpan.second is a size along the height, and here it is compared with
        // maxWidth. The flag is true only for a stacked host whose span is shorter than the box
        // width.
        val hostClipped = stackedHost && hostSpan != null && maxWidth > hostSpan.second
        val hostVisibleValue = GaugeLocals.hostVisible().a(hostVisible)
        val navigator = this.navigator
        // HostContent receives the same spans, indices, padding and density used for the section
        // boxes, so host content and sections agree on the geometry.
        K.d_2.a(
            hostVisibleValue,
            S.f_2.c(
                -1420977065,
                HostContent(
                    hostClipped, maxWidth, maxHeight, hostSpan, hostIndex, sections, bottomPaddingPx, density,
                    navigator, showHost, primaryIndex, stackedHost
                ),
                composer
            ),
            composer,
            56
        )
        composer.endNode()

        // && binds tighter than ||. The toolbar needs nothing selected and no rear view, plus
        // either a shown host without a HOST section or TAM content.
        val showToolbar = selected == null && !(rearState.value as Boolean) &&
            (showHost && hostIndex < 0 || fullWithSection)
        // The selector side is the first unpinned section among the first two, and only side by
        // side with at least two sections. Example: if sections[0] is pinned and sections[1] is
        // not, the result is 1. If both are pinned, it is -1.
        val selectorSide = if (showToolbar && showHost && (sections.size >= 2 && !stacked)) {
            if (!sections[0].type.isPinned) {
                0
            } else if (!sections[1].type.isPinned) {
                1
            } else {
                -1
            }
        } else {
            -1
        }
        // A centred toolbar appears only when no selector side was found, and then the first two
        // sections get extra top space.
        val centerToolbar = showToolbar && showHost && selectorSide < 0 && !stacked

        composer.startReplaceGroup(-909833949)
        val colorProvider = this.colorProvider
        val compact = isCompact
        // In compact mode only the PRIMARY section is drawn, at full width. HOST sections are
        // never drawn here, because the host box above already covers them.
        if (showHost || fullWithSection || compact) {
            sections.forEachIndexed { index, section ->
                if (section.type != SectionType.HOST && (!compact || index == primaryIndex)) {
                    // A locked primary section widens as scale falls. Example: start 300, size
                    // 400, maxWidth 1000 and scale 0.5 give (150, 700). Scale 0 gives (0, 1000),
                    // and scale 1 leaves the span unchanged.
                    val span = if (compact) {
                        0.0f to maxWidth
                    } else if (locked && index == primaryIndex) {
                        val (start, size) = spans[index]
                        (start * scale) to ((size - maxWidth) * scale + maxWidth)
                    } else {
                        spans[index]
                    }
                    val (start, size) = span
                    val offset = this.offset
                    // Compact sections fade with offset. Locked non-primary sections without a
                    // snapshot fade with scale. All others stay opaque.
                    val alpha = if (compact) {
                        offset
                    } else if (locked && index != primaryIndex && !hasSnapshot) {
                        scale
                    } else {
                        1.0f
                    }
                    // Compact sections shrink from 1.06 at offset 0 to 1.0 at offset 1. Outside
                    // compact mode the scale stays 1.
                    val layerScale = if (compact) 1.06f - offset * 0.06f else 1.0f
                    // The movable group is keyed on both index and section, so a section keeps its
                    // composition state when the list is reordered.
                    composer.startMovableGroup(-1185200644, composer.joinKey(index, section))
                    // When stacked, only the last section keeps bottom padding. This matches the
                    // projected heights computed earlier.
                    val sectionBottom = if (stackedHost && index != sections.lastIndex) 0.0f else bottomPadding
                    val sectionSpan = start to size
                    val sectionHeight = maxHeight.roundToInt()
                    val stackedSection = stackedHost && !compact
                    val spanModifier = androidx.compose.ui.layout.a_2.b(
                        modifier, SpanLayout(sectionSpan, sectionHeight, stackedSection, widthPx)
                    )
                    val layerModifier: androidx.compose.ui.Modifier
                    // The fade and scale layer is applied only while something is selected.
                    // Otherwise alpha and layerScale have no effect.
                    if (selected == null) {
                        layerModifier = modifier
                    } else {
                        composer.startReplaceGroup(-1185190495)
                        val layerChanged = composer.changed(alpha) or composer.changed(layerScale)
                        var rememberedLayer = composer.rememberedValue()
                        if (layerChanged || rememberedLayer === emptySlot) {
                            // Rebuilt only when alpha or layerScale change.
                            rememberedLayer = FadeScaleLayer(alpha, layerScale, 1)
                            composer.updateRememberedValue(rememberedLayer)
                        }
                        val layerBlock = rememberedLayer as Function1<*, *>
                        composer.endReplaceGroup()
                        layerModifier = androidx.compose.ui.graphics.a_2.a(modifier, layerBlock)
                    }
                    val sectionModifier = androidx.compose.foundation.layout.a_2.r(
                        spanModifier.then(layerModifier), 0.0f, 0.0f, 0.0f, sectionBottom, 7
                    )
                    val sectionPolicy = s.p_2.e(topStart, false)
                    val sectionKeyHash = K.d_2.I(composer)
                    val sectionLocals = composer.currentCompositionLocalMap
                    val sectionMaterialized = W.a_2.d(composer, sectionModifier)
                    val sectionFactory = NodeHelpers.startNode(u0.k_2.f, composer)
                    if (composer.inserting) {
                        composer.createNode(sectionFactory)
                    } else {
                        composer.useNode()
                    }
                    val sectionHashSetter = NodeHelpers.setBoxPolicy(composer, sectionPolicy, composer, sectionLocals)
                    if (composer.inserting || composer.rememberedValue() != sectionKeyHash) {
                        NodeKeys.updateKeyHash(sectionKeyHash, composer, sectionKeyHash, sectionHashSetter)
                    }
                    K.d_2.c0(composer, u0.j_2.d(), sectionMaterialized)
                    val daytime = colorProvider.daytime
                    // The section on the selector side is drawn non-interactive. With -1, every
                    // section stays interactive.
                    val interactive = index != selectorSide
                    // A centred toolbar covers the top of the first two sections, so those two get
                    // a 78 dp inset, scaled.
                    val topInset = if (centerToolbar && index <= 1) Sizes.scaledDp(78) else Sizes.scaledDp(0)
                    GaugeComposables.Section(this.navigator, section, index, daytime, interactive, topInset, composer, 0, 0)
                    composer.endNode()
                    composer.endMovableGroup()
                }
            }
        }
        composer.endReplaceGroup()

        // Drawn only when a snapshot exists, the screen counts as having one, and a HOST section
        // exists to take the span from.
        val snapshot = snapshotState.value as androidx.compose.ui.graphics.ImageBitmap?
        composer.startReplaceGroup(-909778983)
        if (snapshot != null) {
            composer.startReplaceGroup(-909778094)
            if (hasSnapshot && hostIndex >= 0) {
                val (start, size) = spans[hostIndex]
                // left and right interpolate between the host span at scale 1 and the full width
                // at scale 0. Example: start 300, size 400, maxWidth 1000 and scale 0.5 give left
                // 150 and right 850.
                val left = start * scale
                val right = (start + size - maxWidth) * scale + maxWidth
                // Offset of the span's centre from the box centre, scaled. With the same numbers:
                // (200 + 300 − 500) × 0.5 = 0.
                val shift = (size / 2f + start - maxWidth / 2f) * scale
                // Zoom runs from 1.0 at scale 0 down to 0.88 at scale 1.
                val zoom = 1.0f - 0.12f * scale
                // Fade is 1 up to scale 0.55 and falls linearly to 0 at scale 1. Example: scale
                // 0.775 gives 1 − 0.5 = 0.5.
                val fade = 1.0f - ((scale - 0.55f) / 0.45f).coerceIn(0.0f, 1.0f)
                val fillModifier = androidx.compose.foundation.layout.c_2.f(modifier)
                composer.startReplaceGroup(-1185159332)
                // All seven inputs are checked on every composition. The snapshot is compared by
                // identity, so a new bitmap rebuilds the drawer.
                val drawChanged = composer.changed(left) or composer.changed(right) or composer.changed(shift) or composer.changed(zoom) or
                    composer.changed(maxWidth) or composer.changedInstance(snapshot) or composer.changed(fade)
                var rememberedDraw = composer.rememberedValue()
                if (drawChanged || rememberedDraw === emptySlot) {
                    rememberedDraw = SnapshotDrawer(left, right, shift, zoom, maxWidth, snapshot, fade)
                    composer.updateRememberedValue(rememberedDraw)
                }
                val drawBlock = rememberedDraw as Function1<*, *>
                composer.endReplaceGroup()
                b3.x_2.d(fillModifier, drawBlock, composer, 6)
            }
            composer.endReplaceGroup()
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-909747596)
        // While the rear view is on, boxes from the SURUS layout are drawn over the section boxes
        // above, since they are emitted later.
        if ((rearState.value as Boolean) && !empty) {
            val driveLayout = theme.layoutFor(CarControlScreenState.SURUS)
            val driveSpans = PartitionGeometry.sectionSpans(driveLayout, maxWidth, gapPx)
            val drivePrimary = driveLayout.sections.indexOfFirst { it.type == SectionType.PRIMARY }
            val elapsed = (animatable.d() as Number).toFloat()
            val easing = androidx.compose.animation.core.FastOutSlowInEasing
            // Both phases come from the same value read from widthProvider. The first covers
            // 0..600, and the second starts at 600 and covers a further 550, so lateProgress stays
            // at 0 until the first phase's input reaches 1. Example: a value of 875 gives inputs
            // 1.0 and 0.5.
            val progress = easing.j((elapsed / 600.0f).coerceIn(0.0f, 1.0f))
            val lateProgress = easing.j(((elapsed - 600.0f) / 550.0f).coerceIn(0.0f, 1.0f))
            // Non-primary sections are dropped once progress reaches 1. The primary section stays
            // so it can finish its late phase.
            driveLayout.sections.forEachIndexed { index, section ->
                if (section.type != SectionType.HOST && (index == drivePrimary || !(progress >= 1.0f))) {
                    var span = driveSpans[index]
                    // The primary span grows to full width as progress rises. Example: start 600,
                    // size 400, maxWidth 1000 and progress 0.5 give (300, 700).
                    if (index == drivePrimary) {
                        val (spanStart, spanSize) = span
                        span = ((1.0f - progress) * spanStart) to ((maxWidth - spanSize) * progress + spanSize)
                    }
                    val (start, size) = span
                    // Other sections fade out during the first phase. The primary one fades during
                    // the late phase, after it has reached full width.
                    val alpha = if (index == drivePrimary) 1.0f - lateProgress else 1.0f - progress
                    // The primary section grows to a scale of 1.06 as lateProgress reaches 1.
                    val layerScale = if (index == drivePrimary) lateProgress * 0.06f + 1.0f else 1.0f
                    // The extra string key keeps these groups apart from the main section groups,
                    // which are keyed on the same index and section.
                    composer.startMovableGroup(-1185113592, composer.joinKey(composer.joinKey("geri", index), section))
                    val sectionSpan = start to size
                    val sectionHeight = maxHeight.roundToInt()
                    val spanModifier = androidx.compose.ui.layout.a_2.b(
                        modifier, SpanLayout(sectionSpan, sectionHeight, false, widthPx)
                    )
                    composer.startReplaceGroup(-1185110147)
                    val layerChanged = composer.changed(alpha) or composer.changed(layerScale)
                    var rememberedLayer = composer.rememberedValue()
                    if (layerChanged || rememberedLayer === emptySlot) {
                        rememberedLayer = FadeScaleLayer(alpha, layerScale, 2)
                        composer.updateRememberedValue(rememberedLayer)
                    }
                    val layerBlock = rememberedLayer as Function1<*, *>
                    composer.endReplaceGroup()
                    val sectionModifier = androidx.compose.foundation.layout.a_2.r(
                        androidx.compose.foundation.a_2.c(
                            androidx.compose.ui.graphics.a_2.a(spanModifier, layerBlock),
                            colorProvider.background
                        ),
                        0.0f, 0.0f, 0.0f, bottomPadding, 7
                    )
                    val sectionPolicy = s.p_2.e(topStart, false)
                    val sectionKeyHash = K.d_2.I(composer)
                    val sectionLocals = composer.currentCompositionLocalMap
                    val sectionMaterialized = W.a_2.d(composer, sectionModifier)
                    val sectionFactory = NodeHelpers.startNode(u0.k_2.f, composer)
                    if (composer.inserting) {
                        composer.createNode(sectionFactory)
                    } else {
                        composer.useNode()
                    }
                    val sectionHashSetter = NodeHelpers.setBoxPolicy(composer, sectionPolicy, composer, sectionLocals)
                    if (composer.inserting || composer.rememberedValue() != sectionKeyHash) {
                        NodeKeys.updateKeyHash(sectionKeyHash, composer, sectionKeyHash, sectionHashSetter)
                    }
                    K.d_2.c0(composer, u0.j_2.d(), sectionMaterialized)
                    val daytime = colorProvider.daytime
                    // Rear-view sections are always non-interactive and have no top inset.
                    GaugeComposables.Section(this.navigator, section, index, daytime, false, 0.0f, composer, 0, 48)
                    composer.endNode()
                    composer.endMovableGroup()
                }
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-909700548)
        val config = layoutConfig
        val center = androidx.compose.ui.Alignment.Center
        val screenState = this.screenState
        val dividers = layout.dividers
        // Divider handles exist only with a shown host and no selection. There is one per value in
        // layout.dividers, and that value is the handle position.
        if (showHost && selected == null) {
            dividers.forEachIndexed { dividerIndex, position ->
                composer.startMovableGroup(-1185093864, composer.joinKey(composer.joinKey("ayirac", dividerIndex), stacked))
                // The drag, end and tap callbacks below take currentRoute rather than route
                // itself.
                val currentRoute = K.d_2.Y(route, composer)
                // Handle thickness in pixels, used to offset the handle around its position.
                val handlePx = with(density) { androidx.compose.ui.unit.Dp(Sizes.scaledDp(44)).toPx() }
                // The drag callback gets the box length along the divider axis, and the gesture
                // block restarts when that length changes.
                val length = if (stacked) maxHeight else maxWidth
                composer.startReplaceGroup(-1185088119)
                val dragState = this.stateD
                // The drag-start callback is rebuilt when the drag state or the route value
                // changes.
                val startChanged = composer.changed(dragState) or composer.changed(currentRoute)
                var rememberedStart = composer.rememberedValue()
                if (startChanged || rememberedStart === emptySlot) {
                    rememberedStart = DividerStart(currentRoute, dragState, 1)
                    composer.updateRememberedValue(rememberedStart)
                }
                val onDragStart = rememberedStart as Function1<*, *>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1185085832)
                val endStateChanged = composer.changed(dragState) or composer.changed(currentRoute)
                val dividerContext = this.context
                // The drag-end action also depends on the Context instance and screenState, so it
                // is rebuilt when either of them changes.
                val endChanged = endStateChanged or composer.changedInstance(dividerContext) or composer.changed(screenState)
                var rememberedEnd = composer.rememberedValue()
                if (endChanged || rememberedEnd === emptySlot) {
                    val endAction = ClickActions(dragState, currentRoute, dividerContext, screenState, 9)
                    composer.updateRememberedValue(endAction)
                    rememberedEnd = endAction
                }
                val onDragEnd = rememberedEnd as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1185081944)
                // The drag callback also depends on this handle's index and the axis length, so a
                // resize rebuilds it.
                val dragChanged = composer.changed(dragState) or composer.changed(currentRoute) or composer.changed(dividerIndex) or
                    composer.changed(length)
                var rememberedDrag = composer.rememberedValue()
                if (dragChanged || rememberedDrag === emptySlot) {
                    rememberedDrag = DividerDrag(currentRoute, dividerIndex, length, dragState)
                    composer.updateRememberedValue(rememberedDrag)
                }
                val onDrag = rememberedDrag as Function1<*, *>
                composer.endReplaceGroup()
                val handleModifier: androidx.compose.ui.Modifier
                // The stacked and side-by-side branches differ only in passing maxHeight or
                // maxWidth to DividerOffset, with the mode argument 1 or 2.
                if (stacked) {
                    composer.startReplaceGroup(-1185072901)
                    composer.startReplaceGroup(-1185075038)
                    val offsetChanged = composer.changed(position) or composer.changed(maxHeight) or composer.changed(handlePx)
                    var rememberedOffset = composer.rememberedValue()
                    if (offsetChanged || rememberedOffset === emptySlot) {
                        rememberedOffset = DividerOffset(position, maxHeight, handlePx, 1)
                        composer.updateRememberedValue(rememberedOffset)
                    }
                    val offsetBlock = rememberedOffset as Function1<*, *>
                    composer.endReplaceGroup()
                    handleModifier = androidx.compose.foundation.layout.c_2.h(
                        androidx.compose.foundation.layout.c_2.i(
                            androidx.compose.foundation.layout.a_2.j(offsetBlock),
                            Sizes.scaledDp(44)
                        )
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1185069092)
                    composer.startReplaceGroup(-1185071198)
                    val offsetChanged = composer.changed(position) or composer.changed(maxWidth) or composer.changed(handlePx)
                    var rememberedOffset = composer.rememberedValue()
                    if (offsetChanged || rememberedOffset === emptySlot) {
                        rememberedOffset = DividerOffset(position, maxWidth, handlePx, 2)
                        composer.updateRememberedValue(rememberedOffset)
                    }
                    val offsetBlock = rememberedOffset as Function1<*, *>
                    composer.endReplaceGroup()
                    handleModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.s(
                            androidx.compose.foundation.layout.a_2.j(offsetBlock),
                            Sizes.scaledDp(44)
                        )
                    )
                    composer.endReplaceGroup()
                }
                // These keys go into SuspendPointerInputElement together with the gesture block.
                // Changing the index, the length or the orientation restarts the gesture handling.
                val gestureKeys = arrayOf<Any?>(dividerIndex, length, stacked)
                composer.startReplaceGroup(-1185066364)
                // The remembered callbacks are compared as objects. They change only when their
                // own remembered slots rebuild them, so DividerGestures is rebuilt just as often.
                val gesturesChanged = composer.changed(stacked) or composer.changed(onDragStart) or composer.changed(onDragEnd) or
                    composer.changed(dragState) or composer.changed(onDrag)
                var rememberedGestures = composer.rememberedValue()
                if (gesturesChanged || rememberedGestures === emptySlot) {
                    rememberedGestures = DividerGestures(stacked, onDragStart, onDragEnd, dragState, onDrag, null)
                    composer.updateRememberedValue(rememberedGestures)
                }
                val gestures = rememberedGestures as Function2<*, *, *>
                composer.endReplaceGroup()
                val gestureModifier = handleModifier.then(SuspendPointerInputElement(null, null, gestureKeys, gestures, 3))
                val indexKey: Int = dividerIndex
                composer.startReplaceGroup(-1185049447)
                // The tap handler is rebuilt when the Context instance, screenState, the route
                // value or the navigator changes.
                val tapStateChanged = composer.changedInstance(dividerContext) or composer.changed(screenState) or composer.changed(currentRoute)
                val dividerNavigator = this.navigator
                val tapChanged = tapStateChanged or composer.changed(dividerNavigator)
                var rememberedTap = composer.rememberedValue()
                if (tapChanged || rememberedTap === emptySlot) {
                    rememberedTap = DividerTapGestures(null, currentRoute, screenState, dividerContext, dividerNavigator)
                    composer.updateRememberedValue(rememberedTap)
                }
                val tapHandler = rememberedTap as Function2<*, *, *>
                composer.endReplaceGroup()
                val dividerTapModifier = o0.x_2.a(gestureModifier, indexKey, tapHandler)
                composer.startReplaceGroup(-1185045015)
                var rememberedSemantics = composer.rememberedValue()
                if (rememberedSemantics === emptySlot) {
                    // Remembered once with no keys, so every composition reuses the same semantics
                    // block.
                    rememberedSemantics = HandleSemantics(24)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semanticsBlock = rememberedSemantics as Function1<*, *>
                composer.endReplaceGroup()
                val dividerModifier = B0.k_2.b(dividerTapModifier, semanticsBlock)
                val dividerPolicy = s.p_2.e(center, false)
                val dividerKeyHash = K.d_2.I(composer)
                val dividerLocals = composer.currentCompositionLocalMap
                val dividerMaterialized = W.a_2.d(composer, dividerModifier)
                val dividerFactory = NodeHelpers.startNode(u0.k_2.f, composer)
                if (composer.inserting) {
                    composer.createNode(dividerFactory)
                } else {
                    composer.useNode()
                }
                val dividerHashSetter = NodeHelpers.setBoxPolicy(composer, dividerPolicy, composer, dividerLocals)
                if (composer.inserting || composer.rememberedValue() != dividerKeyHash) {
                    NodeKeys.updateKeyHash(dividerKeyHash, composer, dividerKeyHash, dividerHashSetter)
                }
                K.d_2.c0(composer, u0.j_2.d(), dividerMaterialized)
                // The two sizes passed for the visible bar swap between 120 and 6 scaled dp with
                // the orientation, so the bar runs across the divider axis.
                s.p_2.a(
                    androidx.compose.foundation.a_2.c(
                        L2.z7.w0(
                            androidx.compose.foundation.layout.c_2.p(
                                modifier,
                                if (stacked) Sizes.scaledDp(120) else Sizes.scaledDp(6),
                                Sizes.scaledDp(if (stacked) 6 else 120)
                            ),
                            y.e_2.b()
                        ),
                        d0.u_2.c(0.55f, config.accentColor)
                    ),
                    composer,
                    0
                )
                composer.endNode()
                composer.endMovableGroup()
            }
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-909628282)
        val toolbarNavigator = this.navigator
        if (showToolbar) {
            // With a side-by-side host, the toolbar is anchored to the first divider value times
            // maxWidth. Otherwise it is anchored to the horizontal centre. Example: dividers [0.4]
            // and maxWidth 1000 give an anchor of 400.
            val firstDivider = if (showHost && !stacked) dividers.firstOrNull() else null
            val anchor = if (firstDivider != null) firstDivider * maxWidth else maxWidth / 2
            // With a selector button the toolbar is wider, 202 dp against 132 dp, both scaled.
            val toolbarWidth = with(density) { androidx.compose.ui.unit.Dp(Sizes.scaledDp(if (selectorSide >= 0) 202 else 132)).toPx() }
            val margin = with(density) { androidx.compose.ui.unit.Dp(Sizes.scaledDp(12)).toPx() }
            // The toolbar keeps half the section gap plus a 12 dp margin away from the anchor.
            val clearance = gapPx / 2f + margin
            // Side 0 places the toolbar left of the anchor, side 1 to its right, and otherwise
            // centres it on the anchor. Example: anchor 400, clearance 38 and width 300 give x =
            // 62 for side 0, 438 for side 1 and 250 for the centred case.
            val toolbarX = when (selectorSide) {
                0 -> anchor - clearance - toolbarWidth
                1 -> anchor + clearance
                else -> anchor - toolbarWidth / 2f
            }
            composer.startReplaceGroup(-909614927)
            val offsetChanged = composer.changed(toolbarX) or composer.changed(density)
            var rememberedOffset = composer.rememberedValue()
            if (offsetChanged || rememberedOffset === emptySlot) {
                rememberedOffset = PxOffset(toolbarX, density, 1)
                composer.updateRememberedValue(rememberedOffset)
            }
            val offsetBlock = rememberedOffset as Function1<*, *>
            composer.endReplaceGroup()
            val clippedModifier = L2.z7.w0(androidx.compose.foundation.layout.a_2.j(offsetBlock), y.e_2.b())
            val toolbarModifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.a_2.c(clippedModifier, d0.u_2.c(0.38f, d0.P_2.x())),
                Sizes.scaledDp(4)
            )
            // The toolbar buttons sit in a row with 4 dp spacing, scaled, aligned to the top.
            val rowPolicy = s.h0_2.b(s.k_2.g(Sizes.scaledDp(4)), androidx.compose.ui.Alignment.Top, composer, 0)
            val rowKeyHash = K.d_2.I(composer)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = W.a_2.d(composer, toolbarModifier)
            val rowFactory = NodeHelpers.startNode(u0.k_2.f, composer)
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            val rowHashSetter = NodeHelpers.setRowPolicy(composer, rowPolicy, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                NodeKeys.updateKeyHash(rowKeyHash, composer, rowKeyHash, rowHashSetter)
            }
            K.d_2.c0(composer, u0.j_2.d(), rowMaterialized)
            composer.startReplaceGroup(-1185001708)
            // On side 1 the selector is the first button, so it ends up nearest the anchor, which
            // lies to the left of the toolbar.
            if (selectorSide == 1) {
                val selectorIcon = AppIcons.selectorIcon()
                val selectorLabel = app.input.localize("bol.secici")
                composer.startReplaceGroup(-1184999507)
                var rememberedSelector = composer.rememberedValue()
                if (rememberedSelector === emptySlot) {
                    // The selector action is remembered once with no keys.
                    rememberedSelector = SimpleActions(23)
                    composer.updateRememberedValue(rememberedSelector)
                }
                val onSelector = rememberedSelector as Function0<*>
                composer.endReplaceGroup()
                GaugeComposables.IconAction(selectorIcon, selectorLabel, onSelector, composer, 384)
            }
            composer.endReplaceGroup()
            val settingsIcon = AppIcons.settingsIcon
            val settingsLabel = app.input.localize("ae.ayarlar")
            composer.startReplaceGroup(-1184996451)
            val navigatorChanged = composer.changed(toolbarNavigator)
            var rememberedSettings = composer.rememberedValue()
            if (navigatorChanged || rememberedSettings === emptySlot) {
                // The settings action is rebuilt only when the navigator changes.
                rememberedSettings = NavigatorActions(toolbarNavigator, 5)
                composer.updateRememberedValue(rememberedSettings)
            }
            val onSettings = rememberedSettings as Function0<*>
            composer.endReplaceGroup()
            GaugeComposables.IconAction(settingsIcon, settingsLabel, onSettings, composer, 0)
            val homeIcon = AppIcons.homeIcon()
            val homeLabel = app.input.localize("bol.yoldasaDon")
            composer.startReplaceGroup(-1184993809)
            // The home action uses route directly rather than currentRoute, and it is rebuilt when
            // the Context instance, screenState, route or navigator changes.
            val homeChanged = composer.changedInstance(context) or composer.changed(screenState) or composer.changed(route) or
                composer.changed(toolbarNavigator)
            var rememberedHome = composer.rememberedValue()
            if (homeChanged || rememberedHome === emptySlot) {
                rememberedHome = ClickActions(route, toolbarNavigator, context, screenState, 10)
                composer.updateRememberedValue(rememberedHome)
            }
            val onHome = rememberedHome as Function0<*>
            composer.endReplaceGroup()
            GaugeComposables.IconAction(homeIcon, homeLabel, onHome, composer, 0)
            composer.startReplaceGroup(-1184991116)
            // On side 0 the selector is the last button, again nearest the anchor, which now lies
            // to the right of the toolbar.
            if (selectorSide == 0) {
                val selectorIcon = AppIcons.selectorIcon()
                val selectorLabel = app.input.localize("bol.secici")
                composer.startReplaceGroup(-1184988915)
                var rememberedSelector = composer.rememberedValue()
                if (rememberedSelector === emptySlot) {
                    rememberedSelector = SimpleActions(21)
                    composer.updateRememberedValue(rememberedSelector)
                }
                val onSelector = rememberedSelector as Function0<*>
                composer.endReplaceGroup()
                GaugeComposables.IconAction(selectorIcon, selectorLabel, onSelector, composer, 384)
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(-909583153)
        // The route handle is shown only for a non-empty screen whose route layout is stacked.
        if (!empty && route.isStacked) {
            // It is skipped when the route is in TAM mode and its first section is the HOST. An
            // empty route section list counts as not starting with the HOST.
            val routeStartsWithHost = route.mode == PartitionMode.TAM &&
                route.sections.firstOrNull()?.type == SectionType.HOST
            if (!routeStartsWithHost) {
                val currentRoute = K.d_2.Y(route, composer)
                // The handle box is aligned to the end centre of the BoxWithConstraints scope.
                val handleModifier = androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.a_2.r(
                        with(scope) { modifier.align(androidx.compose.ui.Alignment.CenterEnd) }, 0.0f, 0.0f, Sizes.scaledDp(4), 0.0f, 11
                    ),
                    Sizes.scaledDp(40),
                    Sizes.scaledDp(160)
                )
                composer.startReplaceGroup(-909572299)
                // The handle gestures are rebuilt when the Context instance, screenState, the
                // route value or the navigator changes.
                val gesturesChanged = composer.changedInstance(context) or composer.changed(screenState) or composer.changed(currentRoute) or
                    composer.changed(toolbarNavigator)
                var rememberedGestures = composer.rememberedValue()
                if (gesturesChanged || rememberedGestures === emptySlot) {
                    val handleNavigator = this.navigator
                    val handleContext = this.context
                    rememberedGestures = RouteHandleGestures(null, currentRoute, screenState, handleContext, handleNavigator)
                    composer.updateRememberedValue(rememberedGestures)
                }
                val gestures = rememberedGestures as Function2<*, *, *>
                composer.endReplaceGroup()
                val handleTapModifier = o0.x_2.a(handleModifier, Unit, gestures)
                composer.startReplaceGroup(-909566042)
                var rememberedSemantics = composer.rememberedValue()
                if (rememberedSemantics === emptySlot) {
                    // Remembered once with no keys, like the divider semantics.
                    rememberedSemantics = HandleSemantics(22)
                    composer.updateRememberedValue(rememberedSemantics)
                }
                val semanticsBlock = rememberedSemantics as Function1<*, *>
                composer.endReplaceGroup()
                val routeHandleModifier = B0.k_2.b(handleTapModifier, semanticsBlock)
                val handlePolicy = s.p_2.e(center, false)
                val handleKeyHash = K.d_2.I(composer)
                val handleLocals = composer.currentCompositionLocalMap
                val handleMaterialized = W.a_2.d(composer, routeHandleModifier)
                val handleFactory = NodeHelpers.startNode(u0.k_2.f, composer)
                if (composer.inserting) {
                    composer.createNode(handleFactory)
                } else {
                    composer.useNode()
                }
                val handleHashSetter = NodeHelpers.setBoxPolicy(composer, handlePolicy, composer, handleLocals)
                if (composer.inserting || composer.rememberedValue() != handleKeyHash) {
                    NodeKeys.updateKeyHash(handleKeyHash, composer, handleKeyHash, handleHashSetter)
                }
                K.d_2.c0(composer, u0.j_2.d(), handleMaterialized)
                // The visible part of the route handle is drawn from the accent colour of
                // layoutConfig.
                s.p_2.a(
                    androidx.compose.foundation.a_2.c(
                        L2.z7.w0(
                            androidx.compose.foundation.layout.c_2.p(modifier, Sizes.scaledDp(6), Sizes.scaledDp(96)),
                            y.e_2.b()
                        ),
                        d0.u_2.c(0.4f, config.accentColor)
                    ),
                    composer,
                    0
                )
                composer.endNode()
            }
        }
        composer.endReplaceGroup()

        // With no index in stateE, invoke returns here. Every group opened so far has already been
        // closed, so the early return leaves the composer balanced.
        val dialogIndex = GaugeComposables.readIndex(stateE) ?: return
        // A fractional index is truncated, so 2.7 opens section 2.
        val sectionIndex = dialogIndex.toInt()
        composer.startReplaceGroup(-909554554)
        // The dialog opens only for an index within the route's section list. Any other value
        // falls through to the idle effect.
        if (!empty && sectionIndex >= 0 && sectionIndex < route.sections.size) {
            // The closing call right after the dismiss action is cast belongs to the group keyed
            // here, so the outer group is still open when the dialog is emitted.
            var rememberedDismiss = ComposeSupport.startGroupValue(-1184945008, composer)
            if (rememberedDismiss === emptySlot) {
                rememberedDismiss = SimpleActions(22)
                composer.updateRememberedValue(rememberedDismiss)
            }
            val onDismiss = rememberedDismiss as Function0<*>
            composer.endReplaceGroup()
            GaugeComposables.AnimatedDialog(
                560,
                120,
                800,
                onDismiss,
                S.f_2.c(-726910387, SectionDialogContent(sectionIndex, 1, context, screenState, toolbarNavigator), composer),
                composer,
                28086
            )
            // The outer group is closed before returning, because the idle branch and its closing
            // call after it are skipped on this path.
            composer.endReplaceGroup()
            return
        }
        composer.startReplaceGroup(-1184947696)
        var rememberedIdle = composer.rememberedValue()
        if (rememberedIdle === emptySlot) {
            // Remembered once with no keys, so the same IdleEffect instance is passed each time
            // the dialog is closed.
            rememberedIdle = IdleEffect()
            composer.updateRememberedValue(rememberedIdle)
        }
        val idleEffect = rememberedIdle as Function2<*, *, *>
        composer.endReplaceGroup()
        K.d_2.f(composer, idleEffect, Unit)
        // Closes the outer dialog group on the path with no dialog.
        composer.endReplaceGroup()
    }
}
