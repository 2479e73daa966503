/*
 * Renders one of five settings panel bodies, chosen by an integer kind fixed when the object is
 * built. invoke casts its untyped scope to ColumnScope for kinds 0 to 3 and to
 * BoxWithConstraintsScope for any other kind, then calls the matching private body. Each body
 * reads settingsState.value as the type that kind expects: LightMode, DetectionSettings,
 * RegistrationPlan or ProcessingResult. Each body also remembers callback objects that receive the
 * same state and context plus an integer code. Redrawing after a setting changes comes from
 * Compose observing settingsState.value.
 */
package app.commands

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles2
import app.automation2.PageSearchCollector
import app.controls.showStepperRow
import app.controls.showSwitchRow
import app.dimens.Dimens
import app.i18n.AppLanguages
import app.panel.SeatComponents
import app.panel.SwitchSettingUpdater
import app.recording.DetectionSettings
import app.recording.MathUtils
import app.recording.MotionArea
import app.recording.ProcessingResult
import app.recording.RegistrationPlan
import app.input.localize
import app.time.TimeFormats
import app.trip.DataCollector
import app.ui2.SettingsActionLambda
import app.torvetro.ui.ContextActionLambda
import app.torvetro.ui.OffsetMapper
import app.torvetro.ui.SettingsUpdater
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.LightMode
import app.torvetro.ui2.VehicleUiHelpers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import app.climate.theme.border2
import app.climate.theme.surface2
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

class PanelLambda : @Composable (Any) -> Unit {

	/**
	 * Selects the body in invoke. Only 0 to 3 have their own branch, and every other value falls
	 * through to HandleContent.
	 */
	val kind: Int
	/**
	 * Star-projected, so every body casts value itself. If the state's type does not match what
	 * kind expects, the cast throws ClassCastException at composition.
	 */
	val settingsState: MutableState<*>
	val context: Context
	val colors: CarColorPalette

	/**
	 * The three fixed-kind constructors differ only in parameter order. This one sets kind 4,
	 * which renders the drag handles.
	 */
	constructor(settingsState: MutableState<*>, context: Context, colors: CarColorPalette) {
		kind = 4
		this.settingsState = settingsState
		this.context = context
		this.colors = colors
	}


	/**
	 * Same parameters as the other fixed-kind constructors but in a different order, which selects
	 * kind 1 (distance options).
	 */
	constructor(context: Context, settingsState: MutableState<*>, colors: CarColorPalette) {
		kind = 1
		this.context = context
		this.settingsState = settingsState
		this.colors = colors
	}


	/**
	 * This parameter order selects kind 0 (light mode).
	 */
	constructor(context: Context, colors: CarColorPalette, settingsState: MutableState<*>) {
		kind = 0
		this.context = context
		this.colors = colors
		this.settingsState = settingsState
	}


	/**
	 * Only this constructor can produce kinds 2 and 3, or any other explicit value.
	 */
	constructor(colors: CarColorPalette, context: Context, settingsState: MutableState<*>, kind: Int) {
		this.kind = kind
		this.colors = colors
		this.context = context
		this.settingsState = settingsState
	}


	/**
	 * The scope must match the branch. A ColumnScope passed for kind 4, or any other scope passed
	 * for kinds 0 to 3, fails the cast.
	 */
	@Composable
	override fun invoke(scope: Any) {
		when (kind) {
			0 -> (scope as ColumnScope).LightModeContent()
			1 -> (scope as ColumnScope).DistanceContent()
			2 -> (scope as ColumnScope).DrivingContent()
			3 -> (scope as ColumnScope).BadgeContent()
			else -> (scope as BoxWithConstraintsScope).HandleContent()
		}
	}


	@Composable
	private fun ColumnScope.LightModeContent() {
		Row(verticalAlignment = Alignment.CenterVertically) {
			Column(Modifier.weight(1.0f)) {
				Text(
					text = localize("ya.isik.baslik"),
					style = TextStyles2.title.copy(color = colors.text)
				)
				// The subtitle depends on the selected mode. Only OTOMATIK appends a time computed
				// from the current clock.
				val subtitle = when (settingsState.value as LightMode) {
					LightMode.GECE -> localize("ya.isik.geceAlt")
					LightMode.GUNDUZ -> localize("ya.isik.gunduzAlt")
					LightMode.OTOMATIK -> {
						val now = System.currentTimeMillis()
						// Recomputed once per hour
						val hour = now / 3600000
						val period = remember(hour) {
							DataCollector.sunTimes(now, TimeZone.getDefault(), 39.0, 35.0)
						}
						val language = AppLanguages.current
						val format: DateFormat = remember(language) {
							SimpleDateFormat(TimeFormats.timePattern(), AppLanguages.current.locale)
						}
						// During daytime the suffix shows the sunset time, otherwise the sunrise
						// time. If sunTimes returned null, the suffix is empty.
						val daytime = DataCollector.isDaytime(now)
						val nextEvent = if (period != null) {
							(if (daytime) {
								localize("tm.gunBatimi", "saat" to format.format(Date(period.sunsetMs)))
							} else {
								localize("tm.gunDogumu", "saat" to format.format(Date(period.sunriseMs)))
							}) ?: ""
						} else {
							""
						}
						// The suffix is appended directly, so any separator must come from the
						// localized strings.
						localize("ya.isik.otomatikAlt") + nextEvent
					}
				}
				Text(
					text = subtitle,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1,
					style = TextStyles2.body.copy(color = colors.textMuted)
				)
			}
			// Labels follow LightMode.entries order and the selected index is the mode's ordinal,
			// so the two line up.
			val labels = LightMode.entries.map { localize("ya.isik." + it.key) }
			// Remembered per context, so recompositions reuse the same callback unless the context
			// changes.
			val onSelect = remember(context) { ContextActionLambda(context, 4) }
			ComponentUtils.OptionSelector(labels, (settingsState.value as LightMode).ordinal, onSelect)
		}
	}


	@Composable
	private fun ColumnScope.DistanceContent() {
		val options = listOf(
			localize("aa.yakin"),
			localize("aa.orta"),
			localize("aa.uzak")
		)
		val state = settingsState
		// distance serves as the index into the three options and as the suffix of the subtitle
		// key. For example, 1 selects the middle option and the key "aa.mesafeAlt.1".
		val distance = (state.value as DetectionSettings).distance
		// Keyed on context and state, so the updater is rebuilt only when one of them changes.
		val onSelect = remember(context, state) { SettingsUpdater(state, context, 28) }

		ComponentUtils.OptionSelector(
			options,
			distance,
			onSelect,
			Modifier.fillMaxWidth()
		)

		Text(
			text = localize("aa.mesafeAlt." + (state.value as DetectionSettings).distance),
			style = TextStyles2.body.copy(color = colors.textSecondaryColor)
		)
	}


	@Composable
	private fun ColumnScope.BadgeContent() {
		Text(
			text = localize("kk.rozetAlt"),
			style = TextStyles2.body.copy(color = colors.textSecondaryColor)
		)
		val state = settingsState
		// Each switch row gets its own updater, with codes 3, 4 and 5 telling the rows apart. Each
		// row reads its flag from RegistrationPlan at every recomposition.
		val onRegistrationChange = remember(context, state) { SwitchSettingUpdater(state, context, 3) }
		showSwitchRow(
			localize("kk.rozetKayit"),
			localize("kk.rozetKayitAlt"),
			(state.value as RegistrationPlan).registrationBadge,
			onRegistrationChange
		)
		val onParkingChange = remember(context, state) { SwitchSettingUpdater(state, context, 4) }
		showSwitchRow(
			localize("kk.rozetPark"),
			localize("kk.rozetParkAlt"),
			(state.value as RegistrationPlan).parkingBadge,
			onParkingChange
		)
		val onLiveChange = remember(context, state) { SwitchSettingUpdater(state, context, 5) }
		showSwitchRow(
			localize("kk.rozetCanli"),
			localize("kk.rozetCanliAlt"),
			(state.value as RegistrationPlan).liveBadge,
			onLiveChange
		)

		Text(
			text = localize("kk.rozetNot"),
			style = TextStyles2.body.copy(color = colors.textSecondaryColor)
		)
	}


	@Composable
	private fun ColumnScope.DrivingContent() {
		Text(text = localize("kk.surus"), style = TextStyles2.heading.copy(color = colors.text))
		Text(text = localize("kk.surusAlt"), style = TextStyles2.body.copy(color = colors.textSecondaryColor))
		// Each pair holds a stored mode key and its label. ModeSelector matches drivingMode
		// against these keys.
		val modes = listOf(
			"kapali" to localize("kk.mod.kapali"),
			"aniFren" to localize("kk.mod.aniFren"),
			"surekli" to localize("kk.mod.surekli")
		)
		val state = settingsState
		val onModeSelect = remember(context, state) { SettingsUpdater(state, context, 29) }
		SeatComponents.ModeSelector(
			modes,
			(state.value as RegistrationPlan).drivingMode,
			onModeSelect
		)

		// The description key is built from the raw mode string, for example
		// "kk.ac.surus.surekli".
		Text(
			text = localize("kk.ac.surus." + (state.value as RegistrationPlan).drivingMode),
			style = TextStyles2.body.copy(color = colors.textMuted)
		)

		// The timing steppers appear for every mode except "kapali".
		if ((state.value as RegistrationPlan).drivingMode != "kapali") {
			Text(
				text = localize("kk.aniSure"),
				modifier = Modifier.padding(top = Dimens.scaled(1.5f, 4)),
				style = TextStyles2.label.copy(color = colors.textSecondaryColor)
			)
			// Shows the stored number followed by the localized unit, for example "5 " plus the
			// unit text.
			val beforeValue = "" + (state.value as RegistrationPlan).minutesBefore + " " + localize("kk.sn")
			// The decrease and increase actions share the same state and differ only by code: 19
			// and 20 here, 21 and 22 for the after value.
			val onBeforeDecrease = remember(context, state) { SettingsActionLambda(state, context, 19) }
			val onBeforeIncrease = remember(context, state) { SettingsActionLambda(state, context, 20) }
			showStepperRow(
				localize("kk.once"), beforeValue,
				onBeforeDecrease,
				onBeforeIncrease
			)
			val afterValue = "" + (state.value as RegistrationPlan).minutesAfter + " " + localize("kk.sn")
			val onAfterDecrease = remember(context, state) { SettingsActionLambda(state, context, 21) }
			val onAfterIncrease = remember(context, state) { SettingsActionLambda(state, context, 22) }
			showStepperRow(
				localize("kk.sonra"), afterValue,
				onAfterDecrease,
				onAfterIncrease
			)
		}

		// The extra switch appears only in "surekli" mode, so its value stays hidden in the other
		// modes.
		if ((state.value as RegistrationPlan).drivingMode == "surekli") {
			val onKeepChange = remember(context, state) { SwitchSettingUpdater(state, context, 0) }
			showSwitchRow(
				localize("kk.aniKoru"),
				localize("kk.aniKoruAlt"),
				(state.value as RegistrationPlan).keepsFrenAssist,
				onKeepChange
			)
		}

		Text(text = localize("kk.surusNot"), style = TextStyles2.body.copy(color = colors.textSecondaryColor))
	}


	@Composable
	private fun BoxWithConstraintsScope.HandleContent() {
		val layout = settingsState
		val shape: RoundedCornerShape
		// "daire" gives a circle. "yuvarlak" and "dikey" use radius 16, so 16 / 1.5 ≈ 10.67 dp.
		// Every other value uses 2 / 1.5 ≈ 1.33 dp.
		if ((layout.value as ProcessingResult).shape == "daire") {
			shape = CircleShape
		} else {
			val radius = if ((layout.value as ProcessingResult).shape != "yuvarlak"
				&& (layout.value as ProcessingResult).shape != "dikey") 2 else 16
			shape = RoundedCornerShape((radius.toFloat() / 1.5f).dp)
		}

		val ratio = (layout.value as ProcessingResult).ratio
		// Capping the ratio at 1 makes the longer side equal size percent of the container width.
		// For example, maxWidth 300 dp, size 50 and ratio 0.5 give width 75 dp and height 75 / 0.5
		// = 150 dp. Ratio 2 gives width 150 dp and height 75 dp.
		val boxWidth = maxWidth * (layout.value as ProcessingResult).size / 100 *
			(if (ratio < 1.0f) ratio else 1.0f)
		val density = LocalDensity.current
		val maxWidthPx = with(density) { maxWidth.roundToPx() }
		val maxHeightPx = with(density) { maxHeight.roundToPx() }
		val widthPx = with(density) { boxWidth.roundToPx() }
		val heightPx = with(density) { (boxWidth / ratio).roundToPx() }
		// Each margin is 10 / 1.5 ≈ 6.67 dp, converted to pixels with the current density.
		val marginX = with(density) { (10.toFloat() / 1.5f).dp.roundToPx() }
		val marginTop = with(density) { (10.toFloat() / 1.5f).dp.roundToPx() }
		val marginBottom = with(density) { (10.toFloat() / 1.5f).dp.roundToPx() }

		// Pixel bounds in which the handles may be placed
		val freeWidth = maxWidthPx - widthPx
		val freeHeight = maxHeightPx - heightPx
		// The origin is the margin, shrunk to the free space when that is smaller. The extents are
		// the free space minus both margins, clamped at 0. For example, 1000 px wide with a 400 px
		// box and a 20 px margin gives x 20 and width 560. A 990 px box gives x 10 and width 0.
		val area = MotionArea(
			minOf(marginX, freeWidth.coerceAtLeast(0)),
			minOf(marginTop, freeHeight.coerceAtLeast(0)),
			(freeWidth - marginX * 2).coerceAtLeast(0),
			(freeHeight - marginTop - marginBottom).coerceAtLeast(0)
		)
		// The remembered drag handler keys on this State object rather than its value. It
		// therefore reads the newest ProcessingResult without being rebuilt on every change.
		val currentLayout = rememberUpdatedState(layout.value as ProcessingResult)

		// Two handles, with indices 2 and 3, each with its own label key.
		for ((index, labelKey) in listOf(2 to "sk.sol", 3 to "sk.sag")) {
			// Null until a drag writes an offset. While null, the handle sits at the position
			// stored in the layout.
			val dragOffset = remember(index) { mutableStateOf<Offset?>(null) }
			val position = (layout.value as ProcessingResult).position(index)
			val defaultX = position.first.toFloat()
			val defaultY = position.second.toFloat()
			val target = area.toOffset(
				dragOffset.value?.x ?: defaultX,
				dragOffset.value?.y ?: defaultY
			)
			val offsetX = target.first
			val offsetY = target.second
			// Rebuilt whenever the target moves, so the offset modifier follows the drag.
			val offsetMapper = remember(offsetX, offsetY) { OffsetMapper(offsetX, offsetY, 2) }
			// Any changed key, including the stored position or the area, creates a new handler.
			// pointerInput is keyed on the handler, so the gesture restarts when that happens.
			val dragHandler = remember(currentLayout, index, dragOffset, context, defaultX, defaultY, area) {
				PageSearchCollector(index, currentLayout, dragOffset, context, defaultX, defaultY, area, null)
			}
			// The height follows from aspectRatio, as width / ratio. The outline is 2 / 1.5 ≈ 1.33
			// dp, and its colour tells the two handles apart: border2 for index 2, text for index
			// 3.
			val handleModifier = VehicleUiHelpers.outline(
				MathUtils.applyDefaultSize(
					Modifier.offset(offsetMapper).width(boxWidth).aspectRatio(ratio)
						.pointerInput(area, index, dragHandler),
					shape
				).background(colors.surface2, RectangleShape),
				(2.toFloat() / 1.5f).dp,
				if (index == 2) colors.border2 else colors.text,
				shape
			)
			Box(
				modifier = handleModifier,
				contentAlignment = Alignment.Center
			) {
				Text(text = localize(labelKey))
			}
		}
	}
}
