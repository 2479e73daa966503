/*
 * Renders one of four Compose bodies from a single function object: a map overlay with camera
 * controls, a gauge whose text scales with the available box, a scrolling settings panel, or one
 * row of a recording-group list. Each constructor stores its arguments into the same eleven
 * untyped fields and fixes variant. invoke casts the receiver, composer and changed flags, then
 * switches on variant and casts the fields back to whatever that constructor stored, so a field's
 * type is only known together with the variant. Click handlers and the gauge drawer are kept in
 * the composer's remembered slots and rebuilt only when their keyed inputs change. Layout nodes
 * are emitted by hand, and each start call must be matched by its end call.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.about.InfoRow
import app.actions.LayoutMath
import app.climate.theme.AppIcons
import app.climate.theme.CarColorPalette
import app.climate.theme.Dimens
import app.climate.theme.GaugeDrawer
import app.climate.theme.SettingsState
import app.climate.theme.TextStyles
import app.common.CommonUtils
import app.common.MapSelectionHandler
import app.handlers.ShowAllClick
import app.i18n.Strings
import app.options.OptionRow
import app.panels.CameraRow
import app.panels.SettingsFooter
import app.recording.ClipUtils
import app.recording.GeoLocation
import app.recording.PartList
import app.recording.RecordedPart
import app.recording.SafeZone
import app.recording.TextUnitMath
import app.settings.SettingsSection
import app.settings.rows.ConnectionRow
import app.settings.rows.GroupDeleteClick
import app.settings.rows.SettingsLambdas
import app.time.TimeText
import app.widgets.ConfirmButton
import app.widgets.DrawSurface
import app.widgets.ScrollSupport
import app.widgets.TimeFormat
import app.climate.ui.ComposeHelpers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.NoSuchElementException
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import app.climate.theme.TextStyles2
import app.climate.theme.accent
import app.climate.theme.surface
import app.climate.theme.text

/**
 * Implements a three-argument function so an instance can be passed where a composable lambda
 * taking a scope, a Composer and changed flags is expected. The unchecked suppression covers the
 * casts of remembered values and untyped fields back to function, list and set types inside
 * invoke.
 */
@Suppress("UNCHECKED_CAST")
class GroupScreenContent : (Any?, Any?, Any?) -> Any? {

    // Selects which composable body [invoke] runs
    @JvmField
    val variant: Int

    // Meaning of each field depends on [variant]
    @JvmField
    val state: Any?
    @JvmField
    val dataHolder: Any?
    @JvmField
    val dateFormat: Any?
    @JvmField
    val locationState: Any?
    @JvmField
    val listState: Any?
    @JvmField
    val selectionState: Any?
    @JvmField
    val textState: Any?
    @JvmField
    val pageState: Any?
    @JvmField
    val queryState: Any?
    @JvmField
    val sortState: Any?
    @JvmField
    val context: Any?

    /** Row of a recording group inside a lazy list (3). */
    constructor(
        parts: PartList,
        palette: CarColorPalette,
        listStateIn: MutableState<*>,
        selectionStateIn: MutableState<*>,
        textStateIn: MutableState<*>,
        pageStateIn: MutableState<*>,
        dateFormatIn: SimpleDateFormat,
        queryStateIn: MutableState<*>,
        contextIn: MutableState<*>,
        locationStateIn: MutableState<*>,
        sortStateIn: MutableState<*>
    ) {
        // For variant 3, state is the PartList and dataHolder the palette. dateFormat formats the
        // row title. context, locationState and sortState are MutableStates handed on to the
        // delete handler, not a Context or a location. listState must hold a Set<String> of
        // expanded group names, and queryState a String? naming the group awaiting delete
        // confirmation, because invoke casts them that way.
        this.variant = 3
        this.state = parts
        this.dataHolder = palette
        this.listState = listStateIn
        this.selectionState = selectionStateIn
        this.textState = textStateIn
        this.pageState = pageStateIn
        this.dateFormat = dateFormatIn
        this.queryState = queryStateIn
        this.context = contextIn
        this.locationState = locationStateIn
        this.sortState = sortStateIn
    }

    /** Map overlay inside BoxWithConstraints (0). */
    constructor(
        mapCamera: ZoomState,
        flags: BooleanArray,
        appFlowStore: kotlinx.coroutines.CoroutineScope,
        contextIn: Context,
        safeZone: SafeZone?,
        listStateIn: MutableState<*>,
        colors: MapOverlayColors,
        selectionStateIn: MutableState<*>,
        textStateIn: MutableState<*>,
        pageStateIn: MutableState<*>,
        queryStateIn: MutableState<*>
    ) {
        // For variant 0, state is the ZoomState camera and dataHolder a BooleanArray whose first
        // element records that the initial fit ran. dateFormat holds the CoroutineScope used for
        // camera jobs, locationState the optional SafeZone, and sortState the overlay colors.
        // listState holds the location list, selectionState the MapMode, textState the selected
        // id, and pageState the focused GeoLocation.
        this.variant = 0
        this.state = mapCamera
        this.dataHolder = flags
        this.dateFormat = appFlowStore
        this.context = contextIn
        this.locationState = safeZone
        this.listState = listStateIn
        this.sortState = colors
        this.selectionState = selectionStateIn
        this.textState = textStateIn
        this.pageState = pageStateIn
        this.queryState = queryStateIn
    }

    /** Gauge with value labels scaled to the available size (1). */
    constructor(
        palette: CarColorPalette,
        scale: Float?,
        gaugeState: androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>,
        label: String,
        textMeasurer: androidx.compose.ui.text.TextMeasurer,
        textStyle: androidx.compose.ui.text.TextStyle,
        secondLabel: String?,
        thirdLabel: String?,
        fourth: String?,
        fifth: String,
        sixth: String
    ) {
        // For variant 1, state, dataHolder, dateFormat, context, locationState and listState are
        // the palette, gauge value, animation state, label, TextMeasurer and TextStyle. These six
        // feed GaugeDrawer together with a scale computed in invoke. selectionState, textState and
        // pageState are the optional top label, subtitle and footnote. queryState is the large
        // value text and sortState the unit text; both must be non-null.
        this.variant = 1
        this.state = palette
        this.dataHolder = scale
        this.dateFormat = gaugeState
        this.context = label
        this.locationState = textMeasurer
        this.listState = textStyle
        this.selectionState = secondLabel
        this.textState = thirdLabel
        this.pageState = fourth
        this.queryState = fifth
        this.sortState = sixth
    }

    /** Side panel listing the settings sections (2). */
    constructor(
        palette: CarColorPalette,
        contextIn: Context,
        listStateIn: MutableState<*>,
        screenState: SettingsState,
        selectionStateIn: MutableState<*>,
        textStateIn: MutableState<*>,
        actionContinuation: androidx.activity.compose.ManagedActivityResultLauncher,
        pageStateIn: MutableState<*>,
        clockIn: MutableLongState,
        connectedIn: MutableLongState,
        navigatorIn: MutableLongState
    ) {
        // dateFormat holds the androidx.activity.compose.ManagedActivityResultLauncher launcher. locationState, queryState and sortState hold the
        // clock, connected and navigator values.
        this.variant = 2
        // listState is the settings state shared by the option, connection and storage sections.
        // selectionState is the connection state. textState is the camera state that both the
        // camera row and the storage section receive. pageState goes to the camera row as its last
        // state argument.
        this.state = palette
        this.context = contextIn
        this.listState = listStateIn
        this.dataHolder = screenState
        this.selectionState = selectionStateIn
        this.textState = textStateIn
        this.dateFormat = actionContinuation
        this.pageState = pageStateIn
        this.locationState = clockIn
        this.queryState = connectedIn
        this.sortState = navigatorIn
    }

    companion object {
        @JvmStatic
        fun packRotatedOffset(f: Float, f2: Float, f3: Float, f4: Float): Long {
            // Converts the angle f3 from degrees to radians, then computes x = f + f4·cos(angle).
            // f4, sin(angle), f2 and that x are passed on to LayoutMath.scaledLong, whose Long is
            // returned. Example: f = 10, f4 = 5, f3 = 0 gives cos 1, x = 15 and sin 0; with f3 =
            // 90 the result is x ≈ 10 and sin ≈ 1.
            val radians = (f3 * 3.1415927f / 180.0f).toDouble()
            val cx = cos(radians).toFloat() * f4 + f
            return LayoutMath.scaledLong(f4, sin(radians).toFloat(), f2, cx)
        }
    }

    /**
     * receiver is the layout scope of the caller, composerArg the Composer and changed an Int
     * bitmask. Every branch returns Unit. Variants 0, 1 and 2 run the bodies matching their
     * constructors, and any other value, including 3, runs the group-row body.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any? {
        val rectangleShape = d0.P_2.a
        val baseModifier = androidx.compose.ui.Modifier
        when (variant) {
            0 -> {
                // Map with count pill, zoom buttons and attribution
                val constraintsScope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                // If bits 6 of changedFlags are clear, 4 is added when the scope changed and 2
                // when it did not. The result masked with 0x13 equals 18 only when bit 16 is set,
                // bit 2 is set and bit 1 is clear. Example: flags 16 with an unchanged scope give
                // 18, so a skipping composer jumps to the group end and nothing is redrawn.
                if ((((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(constraintsScope)) 4 else 2) else changedFlags) and 0x13) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val constraints = constraintsScope.constraints
                    val width = P0.a_2.h(constraints)
                    val camera = state as ZoomState
                    // The measured size is written into the shared camera on every composition,
                    // before the fit check below reads viewWidth. The fit therefore sees the
                    // current constraints rather than values from an earlier layout.
                    camera.viewWidth = width
                    camera.viewHeight = P0.a_2.g(constraints)
                    composer.startReplaceGroup(86666498)
                    val fitDone = dataHolder as BooleanArray
                    val alreadyFitted = fitDone[0]
                    val emptyMarker = Composer.Empty
                    val locationsState = listState as MutableState<*>
                    var radius: Int? = null
                    val scope = dateFormat as kotlinx.coroutines.CoroutineScope
                    // Fit the camera to the locations once the view has a usable size
                    if (!alreadyFitted && camera.viewWidth > 10.0f) {
                        // The flag is set before bounds are computed, so the initial fit is
                        // attempted at most once per flag array. This holds even when
                        // computeBounds returns null and the fallback task is used instead.
                        fitDone[0] = true
                        val bounds = MapWidgets.computeBounds(locationsState.value as List<*>, camera.viewWidth, camera.viewHeight)
                        val fitted: Unit?
                        if (bounds != null) {
                            // A non-null triple gives the camera's center latitude, center
                            // longitude and zoom level, in that order. fitted = Unit only marks
                            // that this path ran.
                            val latitude = (bounds.first as Number).toDouble()
                            val longitude = (bounds.second as Number).toDouble()
                            val zoom = (bounds.third as Number).toDouble()
                            camera.centerLatitude.value = latitude
                            camera.centerLongitude.value = longitude
                            camera.zoomLevelState.value = zoom
                            fitted = Unit
                        } else {
                            fitted = null
                        }
                        // Without bounds, a LocateCameraTask built from the context and camera is
                        // remembered and passed with the scope to Y3.B_2.w. It is built inside its
                        // own replace group so the remembered slot keeps a stable position.
                        if (fitted == null) {
                            composer.startReplaceGroup(86672653)
                            val appContext = context as Context
                            val taskChanged = composer.changedInstance(appContext) or composer.changedInstance(camera)
                            var locateTask = composer.rememberedValue()
                            // Remember pattern used throughout: rememberedValue returns
                            // Composer.Empty on first composition. A new object is stored with
                            // updateRememberedValue only then, or when one of the keyed inputs
                            // changed, so later compositions reuse the same instance.
                            if (taskChanged || locateTask === emptyMarker) {
                                locateTask = LocateCameraTask(appContext, camera, null)
                                composer.updateRememberedValue(locateTask)
                            }
                            val job = locateTask as Function2<Any?, Any?, Any?>
                            composer.endReplaceGroup()
                            Y3.B_2.w(scope, null, null, job, 3)
                        }
                    }
                    composer.endReplaceGroup()
                    val modeState = selectionState as MutableState<*>
                    val ordinal = (modeState.value as MapMode).ordinal
                    // Circle radius passed to the map: ordinal 1 forces 100, ordinal 2 uses the
                    // SafeZone's radiusMeters when a zone is set, and every other mode, or a
                    // missing zone, leaves it null.
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            val zone = locationState as SafeZone?
                            if (zone != null) {
                                radius = zone.radiusMeters
                            }
                        }
                    } else {
                        radius = 100
                    }
                    val locations = locationsState.value as List<*>
                    val selectedIdState = textState as MutableState<*>
                    val selectedId = selectedIdState.value as String?
                    val focused = (pageState as MutableState<*>).value as GeoLocation?
                    val listMode = (modeState.value as MapMode) == MapMode.LISTE
                    composer.startReplaceGroup(86681997)
                    // The selection handler is rebuilt only when the locations state, the scope
                    // instance or the camera instance changes. The selected-id, mode and query
                    // states it also receives are not keys.
                    val listChanged = composer.changed(locationsState) or composer.changedInstance(scope)
                    val selectionChanged = composer.changedInstance(camera) or listChanged
                    var selectHandler = composer.rememberedValue()
                    if (selectionChanged || selectHandler === emptyMarker) {
                        selectHandler = MapSelectionHandler(
                            selectedIdState,
                            selectionState as MutableState<*>,
                            queryState as MutableState<*>,
                            locationsState,
                            scope,
                            camera
                        )
                        composer.updateRememberedValue(selectHandler)
                    }
                    val onSelect = selectHandler as (Any?) -> Unit
                    composer.endReplaceGroup()
                    // Receives the current list, selected id, focused location, optional radius
                    // and whether the mode is LISTE. onSelect is the remembered handler, so the
                    // map sees the same callback across recompositions.
                    MapWidgets.drawMap(camera, locations, selectedId, focused, radius, listMode, onSelect, composer, 0)
                    val iconSize: Number = 20
                    val scaleLocal = Dimens.LocalScale
                    // The pill's size value is 20 / 1.5 ≈ 13.33. Many sizes in this class take the
                    // same 1.5 divisor, either directly or as the 1.5f argument to LayoutMath
                    // helpers.
                    val pillModifier = ClipUtils.clip(
                        androidx.compose.foundation.layout.a_2.n(baseModifier, iconSize.toFloat() / 1.5f),
                        y.e_2.a
                    )
                    val colors = sortState as MapOverlayColors
                    val pillBackground = androidx.compose.foundation.a_2.b(pillModifier, colors.panelBackground, rectangleShape)
                    val pillPadded = LayoutMath.paddingSized(1.5f, LayoutMath.scaledDp(1.5f, 18), 10, pillBackground)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val arrangementStart = androidx.compose.foundation.layout.Arrangement.Start
                    val rowPolicy = LayoutMath.rowDp(10, 1.5f, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, pillPadded)
                    val nodeFactory = u0.j_2.b
                    // Hand-emitted layout node. startReusableNode opens it, then a new node is
                    // created while inserting and the existing one reused otherwise. After that
                    // the measure policy, composition locals, compound key and modifier are set in
                    // that order. Every child emitted before the matching endNode becomes a child
                    // of this row.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setCompoundKey = u0.j_2.g
                    // The compound key is written only on insertion or when the stored key differs
                    // from the current compoundKeyHash. This avoids a redundant update on every
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        ComposeHelpers.updateCompoundKey(rowKey, composer, rowKey, setCompoundKey)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowContent)
                    H.e0_2.a(AppIcons.locations(), null, LayoutMath.sizedHeight(20, 1.5f, baseModifier), colors.iconTint, composer, 48, 0)
                    // The count text gets the list size as n and the constant 20 as en. Example:
                    // three locations give n = 3 and en = 20.
                    val countArgs = arrayOf<Pair<String, Any>>(
                        Pair("n", (locationsState.value as List<*>).size),
                        Pair("en", 20)
                    )
                    H.K1_2.b(
                        Strings.tr("gy.h.sayi", *countArgs), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        D0.L_2.a(TextStyleFactory.sized(18, 500, 4), colors.primaryText, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                            16777214), composer, 0, 0, 65534
                    )
                    // Closes the pill row, which holds the locations icon and the count text.
                    composer.endNode()
                    val topEnd = androidx.compose.ui.Alignment.CenterEnd
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The buttons column is aligned CenterEnd in the box despite the variable
                    // name. The padding is built from LayoutMath.scaledDp(1.5f, 20) with mask 11.
                    val buttonsModifier = androidx.compose.foundation.layout.a_2.r(
                        with(boxScope) { baseModifier.align(topEnd) }, 0.0f, 0.0f, LayoutMath.scaledDp(1.5f, 20), 0.0f, 11
                    )
                    val columnPolicy = s.v_2.a(LayoutMath.spacing(1.5f, 12), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, buttonsModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.updateCompoundKey(columnKey, composer, columnKey, setCompoundKey)
                    }
                    K.d_2.c0(composer, setModifier, columnContent)
                    val zoomInIcon = AppIcons.zoomIn()
                    val zoomInLabel = Strings.tr("gy.h.yakin")
                    // Each button's handler is remembered inside its own replace group with a
                    // fixed key. The slots of one button therefore do not shift when another
                    // button appears or disappears.
                    composer.startReplaceGroup(-1630843291)
                    val scopeChanged = composer.changedInstance(scope)
                    val zoomInChanged = scopeChanged or composer.changedInstance(camera)
                    var zoomInClick = composer.rememberedValue()
                    if (zoomInChanged || zoomInClick === emptyMarker) {
                        // Both zoom buttons share ZoomClick. The last argument is 0 for zoom in
                        // and 1 for zoom out, and both handlers are keyed on the scope and camera
                        // instances.
                        zoomInClick = ZoomClick(scope, camera, 0)
                        composer.updateRememberedValue(zoomInClick)
                    }
                    val onZoomIn = zoomInClick as () -> Unit
                    composer.endReplaceGroup()
                    MapWidgets.mapButton(zoomInIcon, zoomInLabel, onZoomIn, composer, 0)
                    val zoomOutIcon = AppIcons.zoomOut()
                    val zoomOutLabel = Strings.tr("gy.h.uzak")
                    composer.startReplaceGroup(-1630838139)
                    val zoomOutChanged = composer.changedInstance(scope) or composer.changedInstance(camera)
                    var zoomOutClick = composer.rememberedValue()
                    if (zoomOutChanged || zoomOutClick === emptyMarker) {
                        zoomOutClick = ZoomClick(scope, camera, 1)
                        composer.updateRememberedValue(zoomOutClick)
                    }
                    val onZoomOut = zoomOutClick as () -> Unit
                    composer.endReplaceGroup()
                    MapWidgets.mapButton(zoomOutIcon, zoomOutLabel, onZoomOut, composer, 0)
                    composer.startReplaceGroup(-1630834405)
                    // The show-all button exists only while the location list is non-empty.
                    // Wrapping it in a replace group lets the composer add or drop its slots
                    // cleanly when the list empties or fills.
                    if (!(locationsState.value as List<*>).isEmpty()) {
                        val showAllIcon = AppIcons.showAll.value as androidx.compose.ui.graphics.vector.ImageVector
                        val showAllLabel = Strings.tr("gy.h.hepsi")
                        composer.startReplaceGroup(-1630832204)
                        val showAllChanged = composer.changedInstance(scope) or composer.changed(locationsState) or composer.changedInstance(camera)
                        var showAllClick = composer.rememberedValue()
                        if (showAllChanged || showAllClick === emptyMarker) {
                            // Unlike the zoom handlers, this one is also keyed on the locations
                            // state, so it is rebuilt if a different state object is supplied.
                            showAllClick = ShowAllClick(scope, camera, locationsState, 24)
                            composer.updateRememberedValue(showAllClick)
                        }
                        val onShowAll = showAllClick as () -> Unit
                        composer.endReplaceGroup()
                        MapWidgets.mapButton(showAllIcon, showAllLabel, onShowAll, composer, 0)
                    }
                    composer.endReplaceGroup()
                    val vehicleIcon = AppIcons.vehicle()
                    val vehicleLabel = Strings.tr("gy.h.arac")
                    composer.startReplaceGroup(-1630829617)
                    val vehicleScopeChanged = composer.changedInstance(scope)
                    val appContext = context as Context
                    val vehicleChanged = vehicleScopeChanged or composer.changedInstance(appContext) or composer.changedInstance(camera)
                    var vehicleClick = composer.rememberedValue()
                    if (vehicleChanged || vehicleClick === emptyMarker) {
                        // The vehicle handler gets the focused-location state and the query state
                        // in addition to the scope, camera and context. It is keyed only on the
                        // scope, context and camera instances.
                        vehicleClick = FocusVehicleClick(
                            scope,
                            camera,
                            pageState as MutableState<*>,
                            appContext,
                            queryState as MutableState<*>,
                            2
                        )
                        composer.updateRememberedValue(vehicleClick)
                    }
                    val onVehicle = vehicleClick as () -> Unit
                    composer.endReplaceGroup()
                    MapWidgets.mapButton(vehicleIcon, vehicleLabel, onVehicle, composer, 0)
                    // Closes the buttons column, which holds three or four buttons depending on
                    // whether show-all was emitted.
                    composer.endNode()
                    val attribution = Strings.tr("yk.atif")
                    val attributionStyle = D0.L_2.a(TextStyleFactory.sized(13, 0, 6), colors.secondaryText, 0L, null, null, null, 0L, null, 0, 0L, null, null,
                        16777214)
                    // The attribution sits at BottomEnd of the box. It gets the panel background
                    // and the secondary text color at size 13.
                    val attributionModifier = androidx.compose.foundation.a_2.b(
                        LayoutMath.paddingVertical(1.5f, 8,
                            LayoutMath.paddingHorizontal(1.5f, 10, with(boxScope) { baseModifier.align(androidx.compose.ui.Alignment.BottomEnd) })),
                        colors.panelBackground,
                        rectangleShape
                    )
                    H.K1_2.b(
                        attribution, LayoutMath.paddingSized(1.5f, LayoutMath.scaledDp(1.5f, 8), 3, attributionModifier), 0L, 0L, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, attributionStyle, composer, 0, 0, 65532
                    )
                }
                return Unit
            }
            1 -> {
                // Gauge drawing with value and unit labels scaled to the box
                val constraintsScope = receiver as androidx.compose.foundation.layout.BoxWithConstraintsScope
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                if ((((if ((changedFlags and 6) == 0) changedFlags or (if (composer.changed(constraintsScope)) 4 else 2) else changedFlags) and 0x13) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // side is the smaller of the box's width and height in dp. The design size is
                    // 580 / 1.5 ≈ 386.67, so scale = side / 386.67. Example: a 290 dp box gives
                    // scale 0.75, and every size below is multiplied by it.
                    val side = Math.min(constraintsScope.maxWidth.value, constraintsScope.maxHeight.value)
                    val designSize: Number = 580
                    val scaleLocal = Dimens.LocalScale
                    val scale = side / (designSize.toFloat() / 1.5f)
                    val canvasModifier = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f)
                    composer.startReplaceGroup(-1980166849)
                    val scaleChanged = composer.changed(scale)
                    val palette = state as CarColorPalette
                    // The drawer is rebuilt when scale, palette, gauge value, animation state,
                    // label, text measurer or style changes. Otherwise the same GaugeDrawer
                    // instance is passed to the draw area.
                    val inputsChanged = scaleChanged or composer.changed(palette) or composer.changed(dataHolder as Float?) or
                        composer.changed(dateFormat as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>) or composer.changed(context as String) or composer.changed(locationState as androidx.compose.ui.text.TextMeasurer)
                    val gaugeStyle = listState as androidx.compose.ui.text.TextStyle
                    val drawChanged = inputsChanged or composer.changed(gaugeStyle)
                    var drawer = composer.rememberedValue()
                    if (drawChanged || drawer === Composer.Empty) {
                        val label = context as String
                        val textMeasurer = locationState as androidx.compose.ui.text.TextMeasurer
                        val gaugeValue = dataHolder as Float?
                        val gaugeState = dateFormat as androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>
                        drawer = GaugeDrawer(scale, palette, gaugeValue, label, textMeasurer, gaugeStyle, gaugeState)
                        composer.updateRememberedValue(drawer)
                    }
                    val onDraw = drawer as (Any?) -> Unit
                    composer.endReplaceGroup()
                    DrawSurface.drawArea(canvasModifier, onDraw, composer, 6)
                    val contentModifier = androidx.compose.foundation.layout.c_2.g(baseModifier, 1.0f)
                    val height = constraintsScope.maxHeight.value
                    val two = 2f
                    // The vertical value is half the height minus 112 / 1.5 × scale. Example:
                    // height 400 and scale 1 give 200 − 74.67 ≈ 125.33, placing the text column
                    // relative to the gauge center.
                    val offsetModifier = androidx.compose.foundation.layout.a_2.l(
                        0.0f,
                        height / two - 112.toFloat() / 1.5f * scale, 1, contentModifier
                    )
                    val centerHorizontally = androidx.compose.ui.Alignment.CenterHorizontally
                    val columnPolicy = s.v_2.a(androidx.compose.foundation.layout.Arrangement.Top, centerHorizontally, composer, 48)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, offsetModifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, columnLocals)
                    val setCompoundKey = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.updateCompoundKey(columnKey, composer, columnKey, setCompoundKey)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, columnContent)
                    composer.startReplaceGroup(1880000203)
                    // The top label is drawn only when non-null. Its replace group keeps the slots
                    // stable whether or not it is present.
                    val topLabel = selectionState as String?
                    if (topLabel != null) {
                        val topStyle = TextStyles.title
                        val topSize = Dimens.sp(22)
                        TextUnitMath.check(topSize)
                        // Replaces the numeric part of the 22 sp size with value × scale while
                        // keeping the unit-type bits masked by 0xff00000000. Example: scale 0.75
                        // gives 16.5 sp. The same packing is used for every text size in this
                        // body.
                        val topScaled = TextUnitMath.pack(P0.m_2.c(topSize) * scale, topSize and 0xff00000000L)
                        H.K1_2.b(
                            topLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(topStyle, palette.textSecondary, topScaled, null, null, null, 0L, null, 0, 0L, null, null, 16777212),
                            composer, 0, 0, 65534
                        )
                    }
                    composer.endReplaceGroup()
                    val alignBottom = androidx.compose.ui.Alignment.Bottom
                    // The value and unit sit in a bottom-aligned row spaced 10 / 1.5 × scale
                    // apart. Example: scale 1 gives ≈ 6.67.
                    val rowArrangement = s.k_2.g(10.toFloat() / 1.5f * scale)
                    val rowModifier = androidx.compose.foundation.layout.a_2.r(
                        baseModifier, 0.0f,
                        2.toFloat() / 1.5f * scale, 0.0f, 0.0f, 13
                    )
                    val rowPolicy = s.h0_2.b(rowArrangement, alignBottom, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    K.d_2.c0(composer, setLocals, rowLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        ComposeHelpers.updateCompoundKey(rowKey, composer, rowKey, setCompoundKey)
                    }
                    K.d_2.c0(composer, setModifier, rowContent)
                    val bodyStyle = TextStyles2.body
                    val displayStyle = TextStyles.display
                    val valueSize = Dimens.sp(150)
                    TextUnitMath.check(valueSize)
                    val valueScaled = TextUnitMath.pack(P0.m_2.c(valueSize) * scale, valueSize and 0xff00000000L)
                    val lineSize = Dimens.sp(150)
                    TextUnitMath.check(lineSize)
                    val lineScaled = TextUnitMath.pack(P0.m_2.c(lineSize) * scale, lineSize and 0xff00000000L)
                    // The large value uses 150 sp scaled for both font size and line height.
                    // Example: scale 0.75 gives 112.5 sp for each. queryState must be a non-null
                    // String here.
                    val valueStyle = D0.L_2.a(displayStyle, palette.text, valueScaled, null, null, null, 0L, null, 0, lineScaled, null, null, 16646140)
                    H.K1_2.b(
                        queryState as String, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        valueStyle, composer, 0, 3072, 57342
                    )
                    // The unit text is 38 sp scaled and drawn in the accent color. sortState must
                    // also be a non-null String.
                    val unitBase = textStyle(38, 550, 0.0f)
                    val unitSize = Dimens.sp(38)
                    TextUnitMath.check(unitSize)
                    val unitScaled = TextUnitMath.pack(P0.m_2.c(unitSize) * scale, unitSize and 0xff00000000L)
                    val unitStyle = D0.L_2.a(unitBase, palette.accent, unitScaled, null, null, null, 0L, null, 0, 0L, null, null, 16777212)
                    val unitModifier = androidx.compose.foundation.layout.a_2.r(
                        baseModifier, 0.0f, 0.0f, 0.0f,
                        14.toFloat() / 1.5f * scale, 7
                    )
                    H.K1_2.b(
                        sortState as String, unitModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        unitStyle, composer, 0, 3072, 57340
                    )
                    composer.endNode()
                    composer.startReplaceGroup(1880020064)
                    // The optional subtitle is 24 sp scaled, in the accent color, separated from
                    // the row above by 14 / 1.5 × scale.
                    val subtitle = textState as String?
                    if (subtitle != null) {
                        val labelStyle = TextStyles2.label
                        val subtitleSize = Dimens.sp(24)
                        TextUnitMath.check(subtitleSize)
                        val subtitleScaled = TextUnitMath.pack(P0.m_2.c(subtitleSize) * scale, subtitleSize and 0xff00000000L)
                        val subtitleStyle = D0.L_2.a(labelStyle, palette.accent, subtitleScaled, null, null, null, 0L, null, 0, 0L, null, null,
                            16777212)
                        H.K1_2.b(
                            subtitle,
                            androidx.compose.foundation.layout.a_2.r(
                                baseModifier, 0.0f,
                                14.toFloat() / 1.5f * scale, 0.0f, 0.0f, 13
                            ), 0L, 0L, null, null,
                            null, 0L, null, O0.i_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65020
                        )
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1880026837)
                    val footnote = pageState as String?
                    if (footnote != null) {
                        // The footnote row starts with an accent bar of 22 / 1.5 × scale by 3 /
                        // 1.5 × scale, clipped with y.e_2.a(2), followed by 20 sp scaled text.
                        // Example: scale 1 gives a bar ≈ 14.67 × 2.
                        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                        val footArrangement = s.k_2.g(10.toFloat() / 1.5f * scale)
                        val footModifier = androidx.compose.foundation.layout.a_2.r(
                            baseModifier, 0.0f,
                            6.toFloat() / 1.5f * scale, 0.0f, 0.0f, 13
                        )
                        val footPolicy = s.h0_2.b(footArrangement, centerVertically, composer, 48)
                        val footKey = composer.compoundKeyHash
                        val footLocals = composer.currentCompositionLocalMap
                        val footContent = W.a_2.d(composer, footModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        K.d_2.c0(composer, setMeasurePolicy, footPolicy)
                        K.d_2.c0(composer, setLocals, footLocals)
                        if (composer.inserting || composer.rememberedValue() != footKey) {
                            ComposeHelpers.updateCompoundKey(footKey, composer, footKey, setCompoundKey)
                        }
                        K.d_2.c0(composer, setModifier, footContent)
                        s.p_2.a(
                            androidx.compose.foundation.a_2.b(
                                ClipUtils.clip(
                                    androidx.compose.foundation.layout.c_2.p(
                                        baseModifier,
                                        22.toFloat() / 1.5f * scale,
                                        3.toFloat() / 1.5f * scale
                                    ), y.e_2.a(two)
                                ), palette.accent, rectangleShape
                            ), composer, 0
                        )
                        val footStyle = TextStyles2.label
                        val footSize = Dimens.sp(20)
                        TextUnitMath.check(footSize)
                        val footScaled = TextUnitMath.pack(P0.m_2.c(footSize) * scale, 0xff00000000L and footSize)
                        H.K1_2.b(
                            footnote, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            D0.L_2.a(footStyle, palette.textSecondary, footScaled, null, null, null, 0L, null, 0, 0L, null, null, 16777212),
                            composer, 0, 0, 65534
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // Closes the outer text column opened above. The value row and the footnote
                    // row were closed by their own endNode calls.
                    composer.endNode()
                }
                return Unit
            }
            2 -> {
                // Scrollable column of settings sections
                val panelScope = receiver as androidx.compose.foundation.layout.ColumnScope
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                // Same skip rule as the other scoped bodies, with the ColumnScope receiver in
                // place of the box scope.
                if ((((if ((6 and changedFlags) == 0) changedFlags or (if (composer.changed(panelScope)) 4 else 2) else changedFlags) and 0x13) == 18) && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The panel column scrolls with a scroll state remembered through
                    // ScrollSupport.rememberScroll. Its children are spaced by
                    // CommonUtils.spacedBy(16, 1.5f).
                    val scrollModifier = ScrollSupport.scrolling(s.x_2.c(panelScope, baseModifier, 1.0f), ScrollSupport.rememberScroll(composer))
                    val arrangementTop = androidx.compose.foundation.layout.Arrangement.Start
                    val spacingDp: Int = 16
                    val scaleLocal = Dimens.LocalScale
                    val columnPolicy = s.v_2.a(CommonUtils.spacedBy(spacingDp, 1.5f), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, scrollModifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, u0.j_2.f, columnPolicy)
                    K.d_2.c0(composer, u0.j_2.e, columnLocals)
                    val setCompoundKey = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.updateCompoundKey(columnKey, composer, columnKey, setCompoundKey)
                    }
                    K.d_2.c0(composer, u0.j_2.d, columnContent)
                    val timeTitle = Strings.tr("kk.zaman")
                    val palette = state as CarColorPalette
                    val appContext = context as Context
                    val settingsState = listState as MutableState<*>
                    // Sections appear in a fixed order: option rows 2, connection, info, option
                    // rows 3, camera, separator, storage and footer. Each content lambda is
                    // wrapped with its own constant key. The last argument is 5 whenever a title
                    // is passed and 7 when the title is null.
                    SettingsSection.Section(null, timeTitle, null, S.f_2.c(371104016, OptionRow(palette, appContext, settingsState, 2), composer), composer, 3072, 5)
                    val screenSettings = dataHolder as SettingsState
                    val connectionState = selectionState as MutableState<*>
                    SettingsSection.Section(
                        null, null, null, S.f_2.c(1543965369, ConnectionRow(palette, appContext, settingsState, screenSettings, connectionState), composer),
                        composer, 3072, 7
                    )
                    SettingsSection.Section(null, null, null, S.f_2.c(-113142888, InfoRow(palette, 2), composer), composer, 3072, 7)
                    SettingsSection.Section(
                        null, Strings.tr("kk.rozet"), null,
                        S.f_2.c(-1770251145, OptionRow(palette, appContext, settingsState, 3), composer), composer, 3072, 5
                    )
                    val cameraTitle = Strings.tr("kk.kamera")
                    val cameraState = textState as MutableState<*>
                    val launcher = dateFormat as androidx.activity.compose.ManagedActivityResultLauncher
                    val permissionState = pageState as MutableState<*>
                    // The camera row receives the launcher stored in dateFormat, the camera state
                    // from textState and the state from pageState. The trailing 13 is passed
                    // through as given.
                    SettingsSection.Section(
                        null, cameraTitle, null, S.f_2.c(867607894, CameraRow(palette, appContext, cameraState, launcher, permissionState, 13), composer),
                        composer, 3072, 5
                    )
                    SettingsSection.Section(null, null, null, SettingsLambdas.separator, composer, 3072, 7)
                    val storageTitle = Strings.tr("kk.depo")
                    val navigatorValue = sortState as MutableLongState
                    val clockValue = locationState as MutableLongState
                    val connectedValue = queryState as MutableLongState
                    // PanelContent receives the three MutableLongStates in clock, connected,
                    // navigator order, then the context, the camera state, the palette and the
                    // settings state. A mix-up in the field order would reach it unnoticed, since
                    // every value is only cast here.
                    SettingsSection.Section(
                        null, storageTitle, null,
                        S.f_2.c(1848358676, PanelContent(9, clockValue, connectedValue, navigatorValue, appContext, cameraState, palette, settingsState), composer), composer,
                        3072, 5
                    )
                    SettingsSection.Section(null, null, null, S.f_2.c(191250419, SettingsFooter(screenSettings, 26, palette), composer), composer, 3072, 7)
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                // Lazy list item for one recording group
                val itemScope = receiver as t.d_2
                val composer = composerArg as Composer
                val changedFlags = (changed as Number).toInt()
                // Item skip rule: when flags masked with 0x11 equal 16 and the composer is
                // skipping, the whole row is skipped. Example: 16 skips, while 17 or 0 recompose.
                if ((changedFlags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // A group is expanded when the group's firstName is in the set held by
                    // listState. The click handler is rebuilt when this answer flips, because
                    // isExpanded is one of its keys.
                    val expandedIds = (listState as MutableState<*>).value as Set<String>
                    val group = state as PartList
                    val isExpanded = expandedIds.contains(group.firstName())
                    val fullWidth = androidx.compose.foundation.layout.c_2.g(baseModifier, 1.0f)
                    val cornerDp: Int = 18
                    val scaleLocal = Dimens.LocalScale
                    val rounded = LayoutMath.withCorner(cornerDp, 1.5f, fullWidth)
                    val palette = dataHolder as CarColorPalette
                    val cardBackground = androidx.compose.foundation.a_2.b(rounded, palette.surface, rectangleShape)
                    val buttonRole = B0.f_2(0)
                    composer.startReplaceGroup(1417648447)
                    val clickChanged = composer.changedInstance(group) or composer.changed(isExpanded)
                    var rowClick = composer.rememberedValue()
                    val emptyMarker = Composer.Empty
                    if (clickChanged || rowClick === emptyMarker) {
                        rowClick = GroupRowClick(
                            group,
                            isExpanded,
                            selectionState as MutableState<*>,
                            textState as MutableState<*>,
                            pageState as MutableState<*>,
                            listState as MutableState<*>
                        )
                        composer.updateRememberedValue(rowClick)
                    }
                    val onRowClick = rowClick as () -> Unit
                    composer.endReplaceGroup()
                    // The row is clickable as a button through the remembered GroupRowClick. It is
                    // padded horizontally by 14 with the 1.5 factor, on a card with corner 18 and
                    // the palette's surface color.
                    val rowModifier = LayoutMath.paddingHorizontal(1.5f, 14, androidx.compose.foundation.a_2.f(cardBackground, false, null, buttonRole, onRowClick, 3))
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val arrangementStart = androidx.compose.foundation.layout.Arrangement.Start
                    val rowPolicy = LayoutMath.rowDp(14, 1.5f, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContent = W.a_2.d(composer, rowModifier)
                    val nodeFactory = u0.j_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = u0.j_2.f
                    K.d_2.c0(composer, setMeasurePolicy, rowPolicy)
                    val setLocals = u0.j_2.e
                    K.d_2.c0(composer, setLocals, rowLocals)
                    val setCompoundKey = u0.j_2.g
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        ComposeHelpers.updateCompoundKey(rowKey, composer, rowKey, setCompoundKey)
                    }
                    val setModifier = u0.j_2.d
                    K.d_2.c0(composer, setModifier, rowContent)
                    val textColumnModifier = with(s.l0_2.a) { baseModifier.weight(1.0f, true) }
                    val columnPolicy = s.v_2.a(LayoutMath.spacing(1.5f, 4), androidx.compose.ui.Alignment.Start, composer, 0)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnContent = W.a_2.d(composer, textColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    K.d_2.c0(composer, setMeasurePolicy, columnPolicy)
                    K.d_2.c0(composer, setLocals, columnLocals)
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        ComposeHelpers.updateCompoundKey(columnKey, composer, columnKey, setCompoundKey)
                    }
                    K.d_2.c0(composer, setModifier, columnContent)
                    val startMillis = group.minStartTime()
                    val startDate = Date(startMillis)
                    val startText = (dateFormat as SimpleDateFormat).format(startDate)
                    val parts = group.parts
                    // Latest end time over all parts of the group
                    val partIterator = parts.iterator()
                    if (!partIterator.hasNext()) {
                        throw NoSuchElementException()
                    }
                    val firstPart = partIterator.next() as RecordedPart
                    var latestEnd = firstPart.start + firstPart.duration
                    while (partIterator.hasNext()) {
                        val part = partIterator.next() as RecordedPart
                        val end = part.start + part.duration
                        if (latestEnd < end) {
                            latestEnd = end
                        }
                    }
                    // The title joins the formatted earliest start, an en dash and the formatted
                    // latest end.
                    val title = CommonUtils.concat(startText, " \u2013 ", TimeText.format(latestEnd))
                    val subtitleStyle = TextStyles2.subtitle
                    val titleSize = Dimens.sp(20)
                    H.K1_2.b(
                        title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                        D0.L_2.a(subtitleStyle, palette.text, titleSize, null, null, null, 0L, null, 0, 0L, null, null, 16777212), composer, 0,
                        3072, 57342
                    )
                    val countPair = Pair("n", parts.size)
                    val durationIterator = parts.iterator()
                    // The part list is walked a second time to sum durations. Example: the two
                    // parts above give 600, which is formatted and shown with the part count.
                    var totalDuration = 0L
                    while (durationIterator.hasNext()) {
                        totalDuration += (durationIterator.next() as RecordedPart).duration
                    }
                    val summaryArgs = arrayOf<Pair<String, Any>>(
                        countPair,
                        Pair("sure", TimeFormat.formatDuration(totalDuration))
                    )
                    H.K1_2.b(
                        Strings.tr("km.surekliGrup", *summaryArgs), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 1, 0, null,
                        D0.L_2.a(TextStyles2.caption, palette.textSecondary, 0L, null, null, null, 0L, null, 0, 0L, null, null, 16777214),
                        composer, 0, 3072, 57342
                    )
                    composer.endNode()
                    val deleteState = queryState as MutableState<*>
                    // Two-step delete: while queryState names this group, the label switches to
                    // the confirmation key and confirming is true. Otherwise the plain delete
                    // label is shown.
                    val deleteLabel = Strings.tr(if ((deleteState.value as String?) == group.firstName()) "km.silOnay" else "km.surekliGrupSil")
                    val deleteIcon = AppIcons.delete()
                    val confirming = (deleteState.value as String?) == group.firstName()
                    composer.startReplaceGroup(-112820848)
                    val groupChanged = composer.changedInstance(group)
                    var deleteClick = composer.rememberedValue()
                    // The delete handler is keyed only on the group instance, so the same handler
                    // serves both the first tap and the confirming tap. It gets the confirmation
                    // state plus the three MutableStates stored in context, locationState and
                    // sortState.
                    if (groupChanged || deleteClick === emptyMarker) {
                        deleteClick = GroupDeleteClick(
                            group,
                            deleteState,
                            context as MutableState<*>,
                            locationState as MutableState<*>,
                            sortState as MutableState<*>,
                            5
                        )
                        composer.updateRememberedValue(deleteClick)
                    }
                    val onDelete = deleteClick as () -> Unit
                    composer.endReplaceGroup()
                    ConfirmButton.render(deleteLabel, deleteIcon, confirming, onDelete, composer, 0, 0)
                    // Closes the outer row, which holds the text column and the confirm button.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
