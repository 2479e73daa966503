/*
 * Builds the Compose cards and tiles that show vehicle state (locks, climate, windows, trunk,
 * camera, sentry, charging) and turn taps into vehicle commands. Each tile reads a snapshot
 * filtered by timestamp, or a digital twin built from the raw snapshot, plus the motion states of
 * the window and trunk controllers. It then picks one of a few variants: a stop card while motion
 * is running, a passive card while driving, or an active card that can toggle. Commands go through
 * sendCommand, which checks for a platform blocker before launching work on a shared background
 * scope. The openXPanel functions host the full cards in the panel and close it from the card's
 * click.
 */
package app.commands

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.theme.AppIcons
import app.climate.theme.rememberStartTime
import app.torvetro.ui.LocalAppColors as LocalCarColors
import app.climate.theme.RejenLevel
import app.climate.theme.ScreenState
import app.climate.theme.card
import app.climate.theme.cardVariant
import app.climate.ui.SemanticsLambda
import app.climate.theme.TextStyles
import app.climate.theme.scaledSp
import app.climate.ui.ChipSemantics
import app.climate.ui.ToggleSemantics
import app.consumption.ui.BydScreens
import app.torvetro.ui.SwitchLambda
import app.torvetro.ui.DriveMode as GearMode
import app.input.localize
import app.recording.AppScreenFunctions
import app.recording.CarBridge
import app.dashboard.ModalAction
import app.trip.CarSnapshot
import app.trip.DigitalTwin
import app.trip.ReadingCache
import app.ui2.DashboardContentLambda
import app.ui2.CameraPanel
import app.windows.rememberWindowPositions
import app.torvetro.arac.byd.AnimatedValue
import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.ui.CarStatsContent
import app.torvetro.ui.LongPressAction
import app.torvetro.ui.ProgressDraw
import app.torvetro.ui.ScreenActionLambda
import app.torvetro.ui.SentryAction
import app.torvetro.ui.StopMotionAction
import app.torvetro.ui.TextSemanticsAction
import app.commands.BagajPanelContent
import app.commands.CamControlPanel
import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.Formatters
import app.torvetro.ui2.VehicleUiHelpers
import app.torvetro.ui2.getAcStartState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.climate.theme.accent
import app.climate.theme.onAccent
import app.climate.theme.text

/** Komut gönderimlerinin çalıştığı kapsam. */
private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** The command scope above, for CarControlCards.scope. */
internal fun commandScope(): CoroutineScope = scope

/**
 * Window card: treats an unknown position as closed when testing for any open window, but calls
 * the windows known only if every position is non-null. For example, positions {0, null} give
 * anyOpen false and allKnown false, and an empty map gives false and true.
 */
@Composable
internal fun showWindowsCard(b: ScreenState, onClick: () -> Unit) {
    val colors = LocalCarColors.current
    val context = LocalContext.current
    val camDurum = CamKontrolu.durum.collectAsState()
    val positions = rememberWindowPositions()
    val anyOpen = positions.values.any { (it ?: 0) > 0 }
    val allKnown = positions.values.all { it != null }
    ComponentUtils.drawTitleCard(localize("ya.camlar"), onClick, subtitle = localize("yko.camlar.alt")) {
        CamControlPanel(context, b, positions, colors, allKnown, anyOpen, camDurum)
    }
}

/**
 * Door card: the subtitle maps the three-state lock reading to locked, unlocked or unreadable
 * text. doors[5] is the same twin slot that showTrunkTile reads as trunkOpen.
 */
@Composable
internal fun showDoorsCard(b: ScreenState, onClick: () -> Unit) {
    val colors = LocalCarColors.current
    val context = LocalContext.current
    val snapshot = rememberVehicleState().first
    val digitalTwin = AppScreenFunctions.toDigitalTwin(ReadingCache.outputSnapshot.collectAsState().value)
    val bagajState = BagajKontrolu.durum.collectAsState()
    val doorsLocked = VehicleUiHelpers.getDoorLockState(snapshot)
    val msg = trunkStatusText(snapshot)
    // The twin is built from the unfiltered cached snapshot, while the lock state and trunk text
    // come from the timestamp-filtered snapshot.
    val isOpened = digitalTwin.doors[5]
    val showLockPanel = KilitKlimaKapisi.yerel.collectAsState()
    val string = localize("yko.kapilar.baslik")
    val value = when (doorsLocked) {
        true -> localize("ya.kilitli")
        false -> localize("ya.kilitAcik")
        null -> localize("yko.kilitOkunamadi")
    }
    ComponentUtils.drawTitleCard(string, onClick, subtitle = value) {
        BagajPanelContent(msg, colors, showLockPanel, doorsLocked, b, context, digitalTwin, isOpened, bagajState)
    }
}

/**
 * Climate card: the subtitle joins the AC status, the target temperature and the fan level with "
 * · ", dropping any part that is missing. The status part is never null, so the subtitle is never
 * empty.
 */
@Composable
internal fun showClimateCard(b: ScreenState, onClick: () -> Unit) {
    val colors = LocalCarColors.current
    val context = LocalContext.current
    val (snapshot, now) = rememberVehicleState()
    val acOn = getAcStartState(snapshot, now)
    val targetTemp = snapshot?.readValue("ac.getTemprature(1)")
    // Fan kademesi yalnız 0..7 aralığında geçerli sayılır
    val fanLevel = snapshot?.readValue("ac.getAcWindLevel")?.toInt()?.takeIf { it in 0 until 8 }
    val yerel = KilitKlimaKapisi.yerel.collectAsState()
    val refresh = remember(b) { ConstantValue(b, 2) }
    val status = when (acOn) {
        true -> localize("ya.acikCalisan")
        false -> localize("ya.kapaliCalisan")
        null -> localize("ya.okunamadi")
    }
    val target = targetTemp?.let {
        localize("yko.klima.hedef", Pair("derece", BydScreens.formatTemperature(it.toDouble())))
    }
    // A fan level of 0 still reaches CarStatsContent as 0 but is left out of the subtitle. A raw 9
    // was already null above and is dropped in both places.
    val fan = fanLevel?.takeIf { it > 0 }?.let { localize("yko.fan", Pair("n", it)) }
    val subtitle = listOfNotNull(status, target, fan).joinToString(" · ")
    ComponentUtils.drawTitleCard(
        localize("ya.klima"),
        onClick,
        subtitle = subtitle,
        action = { DashboardContentLambda(yerel, acOn, context, b, refresh) },
    ) {
        CarStatsContent(snapshot, colors, targetTemp, refresh, context, b, yerel, fanLevel)
    }
}

/** Araç komut kartları (kilit, klima, camlar, bagaj, kamera, nöbetçi, şarj).
 *  Sürüşte bazı kartlar pasif gösterilir; süren bir hareket varsa kart durdur eylemi sunar. */
@Composable
internal fun RowScope.showMainTile(b: ScreenState, kip: GearMode, parked: Boolean = kip == GearMode.PARK) {
    // Tile order depends on gear: driving puts the windows and climate first, any other gear puts
    // the lock first. Sentry and charge tiles are added only outside driving, and the charge tile
    // only when parked.
    val context = LocalContext.current
    val snapshot = b.currentValue()
    val now = b.clockMillis()
    // Recomputed only when the raw snapshot or the clock reading changes. The filter is fed fresh
    // reads of both, so the result matches the keys.
    val fresh = remember(snapshot, now) {
        VehicleUiHelpers.filterByTimestamp(b.currentValue(), b.clockMillis())
    }
    // The twin uses the unfiltered current value, so door and window slots still show even when
    // the filtered snapshot is null.
    val twin = AppScreenFunctions.toDigitalTwin(b.currentValue())
    val settings = CarBridge.settings.collectAsState()
    val bagaj = BagajKontrolu.durum.collectAsState()
    val camDurum = CamKontrolu.durum.collectAsState()
    val showCamera = remember { mutableStateOf(false) }
    val weight = Modifier.weight(1f, fill = true)
    // Only SURUS counts as driving. Every other gear, including one that is not PARK, takes the
    // non-driving branch below.
    val driving = kip == GearMode.SURUS
    val openDoors = remember(b) { ScreenActionLambda(b, 20) }
    val yerel = KilitKlimaKapisi.yerel.collectAsState()
    if (driving) {
        showWindowsTile(twin, weight, b, context, driving, camDurum)
        showClimateTile(fresh, b, driving, weight)
        ComponentUtils.quickTile(b, weight)
        showCameraTile(driving, weight, b, showCamera)
        showLockTile(fresh, driving, weight, b, openDoors, context, yerel)
        showTrunkTile(twin, fresh, weight, b, context, driving, bagaj)
    } else {
        showLockTile(fresh, driving, weight, b, openDoors, context, yerel)
        showClimateTile(fresh, b, driving, weight)
        showWindowsTile(twin, weight, b, context, driving, camDurum)
        showTrunkTile(twin, fresh, weight, b, context, driving, bagaj)
        showCameraTile(driving, weight, b, showCamera)
        val sentryOn = settings.value.enabled
        val value = localize("ya.nobetci")
        val s2 = localize(if (sentryOn) "ya.acikCalisan" else "ya.kapaliCalisan")
        val icon = AppIcons.sentry
        val rejenLevel = if (sentryOn) RejenLevel.ACIK else RejenLevel.NORMAL
        val onOpen = remember(b) { ScreenActionLambda(b, 22) }
        val onLongClick = remember(b) { ScreenActionLambda(b, 23) }
        // Keyed on sentryOn as well, so the modal action is rebuilt whenever the sentry setting
        // flips.
        val modalAction = remember(context, b, sentryOn) { ModalAction(context, b, sentryOn, 5) }
        ComponentUtils.titledCard(value, s2, icon, weight, rejenLevel, sentryOn, onOpen, onLongClick, modalAction)
        ComponentUtils.quickTile(b, weight)
        if (parked) {
            val gun = fresh?.gunState()
            // Charge state codes: 1 maps to the not-plugged text, 2 to 4 share the plugged text, 5
            // maps to the V2L text, and anything else or a null snapshot shows a dash.
            val string = when (gun) {
                1 -> localize("yko.sarj.takiliDegil")
                2, 3, 4 -> localize("ya.sarj.takili")
                5 -> localize("yko.sarj.v2l")
                else -> "—"
            }
            val value2 = fresh?.chargeStopCapacity()?.let {
                Formatters.formatNumber(0, it.toDouble())
            }
            val value3 = localize("ya.sarj")
            // The state text is never null, so the subtitle always has it, followed by the stop
            // capacity only when the snapshot provides one.
            val s5 = listOfNotNull(string, value2).joinToString(" · ")
            val chargeIcon = AppIcons.evCharger
            val onCharge = remember(b) { ScreenActionLambda(b, 21) }
            ComponentUtils.titledCard(value3, s5, chargeIcon, weight, onClick = onCharge)
        }
    }
    // The camera panel is composed outside the tile row as long as the flag set by showCameraTile
    // stays true. Its dismiss callback clears the flag.
    if (showCamera.value) {
        val dismiss = remember { { showCamera.value = false } }
        CameraPanel(dismiss)
    }
}

/**
 * Trunk tile with three variants, checked in this order: a running trunk motion gives a
 * warning-toned stop card, a stationary non-driving car gives the toggle card, and any other case
 * gives a passive card.
 */
@Composable
private fun showTrunkTile(
    twin: DigitalTwin,
    snapshot: CarSnapshot?,
    modifier: Modifier,
    b: ScreenState,
    context: Context,
    driving: Boolean,
    bagaj: State<BagajKontrolu.Durum>,
) {
    val trunkOpen = twin.doors[5]
    val msg = trunkStatusText(snapshot)
    if (bagaj.value.calisiyor) {
        val value = localize("ya.bagaj")
        val string = localize("yko.durdur")
        val icon = AppIcons.trunk
        val onOpen = remember(b) { ConstantValue(b, 5) }
        val onStop = remember(context) { StopMotionAction(context, 14) }
        ComponentUtils.titledCard(value, string, icon, modifier, RejenLevel.UYARI, onOpen = onOpen, onClick = onStop)
    } else if (!driving && !BagajKontrolu.hareketli(snapshot?.readValue("speed.getCurrentSpeed"))) {
        val value3 = localize("ya.bagaj")
        val formattedVal = VehicleUiHelpers.formatOnOffState(trunkOpen)
        val icon = AppIcons.trunk
        // Only an explicit open reading gives the warning tone. Unknown (null) stays normal.
        val tone = if (trunkOpen == true) RejenLevel.UYARI else RejenLevel.NORMAL
        val onOpen = remember(b) { ConstantValue(b, 7) }
        val onLongClick = remember(b, msg, trunkOpen) { LongPressAction(b, msg, trunkOpen, 16) }
        val onToggle = remember(msg, b, context, trunkOpen) { AnimatedValue(msg, b, context, trunkOpen, 2) }
        // Hold-to-confirm is enabled only when trunkStatusText returned null, so any blocker text
        // turns the confirmation off.
        ComponentUtils.titledCard(value3, formattedVal, icon, modifier, tone, msg == null, onOpen, onLongClick, onToggle)
    } else {
        val value2 = localize("ya.bagaj")
        val string2 = localize("ya.surusteKapali")
        val icon = AppIcons.trunk
        val onLongClick = remember(b) { ConstantValue(b, 6) }
        val onDisabled = remember { PermissionAction2(2) }
        ComponentUtils.titledCard(value2, string2, icon, modifier, RejenLevel.PASIF, onLongClick = onLongClick, onClick = onDisabled)
    }
}

/**
 * Window tile: a non-empty motion list takes priority and shows a stop card. Otherwise driving
 * shows a read-only state, and the other gears allow toggling.
 */
@Composable
private fun showWindowsTile(
    twin: DigitalTwin,
    modifier: Modifier,
    b: ScreenState,
    context: Context,
    driving: Boolean,
    camDurum: State<CamKontrolu.Durum>,
) {
    val windows = twin.windows
    // Three-state summary: any positive position means open, all zero means closed, and otherwise
    // null. For example, [0, 30, null] gives true, [0, null, 0] gives null, and an empty list
    // gives false.
    val boolValue = when {
        windows.any { (it ?: 0) > 0 } -> true
        windows.all { it == 0 } -> false
        else -> null
    }
    val idle = camDurum.value.hareketler.isEmpty()
    if (!idle) {
        val value = localize("ya.camlar")
        val string = localize("yko.durdur")
        val icon = AppIcons.window
        val onOpen = remember(b) { ScreenActionLambda(b, 28) }
        val onStop = remember(context) { StopMotionAction(context, 13) }
        ComponentUtils.titledCard(value, string, icon, modifier, RejenLevel.UYARI, onOpen = onOpen, onClick = onStop)
    } else if (driving) {
        val value2 = localize("ya.camlar")
        val formattedVal = VehicleUiHelpers.formatOnOffState(boolValue)
        val icon = AppIcons.window
        val onOpen = remember(b) { ScreenActionLambda(b, 29) }
        val onClick = remember(b) { ConstantValue(b, 0) }
        ComponentUtils.titledCard(value2, formattedVal, icon, modifier, onOpen = onOpen, onClick = onClick)
    } else {
        val value3 = localize("ya.camlar")
        val formattedVal2 = VehicleUiHelpers.formatOnOffState(boolValue)
        val icon = AppIcons.window
        // The warning tone appears only when a window is known to be open. Hold-to-confirm below
        // is enabled only when the summary is not null.
        val tone = if (boolValue == true) RejenLevel.UYARI else RejenLevel.NORMAL
        val onOpen = remember(b) { ConstantValue(b, 1) }
        val onLongClick = remember(b, boolValue) { SwitchLambda(b, 6, boolValue) }
        val onToggle = remember(boolValue, context, b) { ToggleAction(boolValue, context, b, 1) }
        ComponentUtils.titledCard(value3, formattedVal2, icon, modifier, tone, boolValue != null, onOpen, onLongClick, onToggle)
    }
}

/**
 * While driving, the camera tile is passive and tapping runs the disabled action. Otherwise a tap
 * only sets the shared flag that showMainTile reads to compose CameraPanel.
 */
@Composable
private fun showCameraTile(driving: Boolean, modifier: Modifier, b: ScreenState, showCamera: MutableState<Boolean>) {
    if (driving) {
        val string = localize("ya.kamera")
        val string2 = localize("ya.surusteKapali")
        val icon = AppIcons.camera
        val onLongClick = remember(b) { ConstantValue(b, 4) }
        val onDisabled = remember { PermissionAction2(2) }
        ComponentUtils.titledCard(string, string2, icon, modifier, RejenLevel.PASIF, onLongClick = onLongClick, onClick = onDisabled)
    } else {
        val value = localize("ya.kamera")
        val string3 = localize("ya.dock.canliIzle")
        val icon = AppIcons.camera
        val onOpenCamera = remember { { showCamera.value = true } }
        ComponentUtils.titledCard(value, string3, icon, modifier, onClick = onOpenCamera)
    }
}

/**
 * Lock tile: draws nothing at all while the yerel flag is false. That early return comes before
 * any remember call, so the tile's remembered values are created only once the flag turns true.
 */
@Composable
private fun showLockTile(
    snapshot: CarSnapshot?,
    driving: Boolean,
    modifier: Modifier,
    b: ScreenState,
    onLongClick: () -> Any?,
    context: Context,
    yerel: State<Boolean>,
) {
    if (!yerel.value) return
    val doorLockState = VehicleUiHelpers.getDoorLockState(snapshot)
    if (driving) {
        val string = localize("yko.kilit")
        val string2 = localize("ya.surusteKapali")
        val icon = AppIcons.lock
        val onDrivingLongClick = remember(b) { ScreenActionLambda(b, 26) }
        val onDisabled = remember { PermissionAction2(2) }
        ComponentUtils.titledCard(string, string2, icon, modifier, RejenLevel.PASIF, onLongClick = onDrivingLongClick, onClick = onDisabled)
        return
    }
    val value = localize("yko.kilit")
    // Unlike the door card, an unreadable lock shows a dash here, and the open-lock icon is used
    // only when the lock reads as explicitly unlocked.
    val formattedVal2 = when (doorLockState) {
        true -> localize("ya.kilitli")
        false -> localize("ya.kilitAcik")
        null -> "—"
    }
    val icon = if (doorLockState == false) AppIcons.lockOpen else AppIcons.lock
    val onOpen = remember(b) { ScreenActionLambda(b, 27) }
    // Hold-to-confirm is required only when the lock state is known. The long-press action comes
    // from the caller and is shared with showMainTile.
    val onToggle = remember(doorLockState, context, b) { ToggleAction(doorLockState, context, b, 0) }
    ComponentUtils.titledCard(
        value,
        formattedVal2,
        icon,
        modifier,
        holdToConfirm = doorLockState != null,
        onOpen = onOpen,
        onLongClick = onLongClick,
        onClick = onToggle,
    )
}

/**
 * Climate tile: shows a dash when the AC state cannot be read. Otherwise it shows the status, then
 * the temperature with a degree sign, then the fan level.
 */
@Composable
private fun showClimateTile(snapshot: CarSnapshot?, b: ScreenState, driving: Boolean, modifier: Modifier) {
    val string = localize("ya.klima")
    val acStartState = getAcStartState(snapshot, b.clockMillis())
    val string2 = if (acStartState != null) {
        val isOn = acStartState
        val climateTemp = snapshot?.readValue("ac.getTemprature(1)")?.let {
            BydScreens.formatTemperatureValue(it.toDouble()) + "\u00B0"
        }
        // Fan kademesi yalnız sürüşte ve klima açıkken gösterilir
        val fanText = if (driving && isOn && snapshot != null) {
            snapshot.readValue("ac.getAcWindLevel")?.toInt()?.let { level ->
                if (level in 1 until 8) localize("yko.fan", Pair("n", level)) else null
            }
        } else {
            null
        }
        listOfNotNull(localize(if (isOn) "ya.acikCalisan" else "ya.kapaliCalisan"), climateTemp, fanText).joinToString(" · ")
    } else {
        "—"
    }
    val icon = AppIcons.climate
    // The AC state is read again with a fresh clock reading, so it is normally the same as
    // acStartState above. A true value switches the tile to the ACIK tone.
    val highlighted = getAcStartState(snapshot, b.clockMillis()) == true
    val rejenLevel = if (highlighted) RejenLevel.ACIK else RejenLevel.NORMAL
    val onOpen = remember(b) { ScreenActionLambda(b, 24) }
    val onClick = remember(b) { ScreenActionLambda(b, 25) }
    ComponentUtils.titledCard(string, string2, icon, modifier, rejenLevel, onOpen = onOpen, onClick = onClick)
}

/**
 * Generic status tile: the click behaviour is chosen in priority order. Disabled wins over
 * hold-to-confirm, and only an enabled tile without hold gets a plain click.
 */
@Composable
internal fun showStatusTile(
    label: String,
    modifier: Modifier,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    holdToConfirm: Boolean = false,
    highlighted: Boolean = false,
    onDisabledClick: (() -> Unit)? = null,
    onClick: () -> Unit,
) {
    val colors = LocalCarColors.current
    // All sizes in this file are divided by 1.5. For example, the 20 radius becomes about 13.33dp,
    // and the 72 height below becomes 48dp.
    val shape = RoundedCornerShape((20 / 1.5f).dp)
    val progress = remember { Animatable(0f) }
    val interaction = if (!enabled) {
        // When disabled, a tap still counts as a button click, but it only runs onDisabledClick,
        // or does nothing if that is null.
        val onDisabled: () -> Unit = remember(onDisabledClick) { { onDisabledClick?.invoke() } }
        Modifier.clickable(role = Role.Button, onClick = onDisabled)
            .semantics(properties = remember { SemanticsLambda(6) })
    } else if (holdToConfirm) {
        // In hold mode onDisabledClick is passed on to holdModifier as well. The progress
        // Animatable is shared with the overlay drawn below.
        ComponentUtils.holdModifier(progress, onDisabledClick, onClick)
    } else {
        Modifier.clickable(role = Role.Button, onClick = onClick)
    }
    val background = if (highlighted) colors.accent else colors.card
    val textColor = if (highlighted) colors.onAccent else colors.text
    // Ölçüler 1.5 oranıyla küçültülür
    Box(
        modifier = modifier.height((72 / 1.5f).dp).clip(shape).background(background).then(interaction)
            .semantics(mergeDescendants = true, properties = remember(label) { TextSemanticsAction(label, 15) }),
        contentAlignment = Alignment.Center,
    ) {
        // The progress overlay is drawn only for an enabled hold tile, behind the content row, and
        // fills the whole tile.
        if (holdToConfirm && enabled) {
            val draw = remember(progress, colors) { ProgressDraw(progress, 24, colors) }
            ComponentUtils.progressOverlay(Modifier.matchParentSize(), draw)
        }
        // A disabled tile keeps its layout and dims its content to 0.45 alpha.
        Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.45f).padding(horizontal = (16 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                val tint = if (highlighted) colors.onAccent else colors.textSecondary
                Icon(icon, contentDescription = null, modifier = Modifier.size((26 / 1.5f).dp), tint = tint)
            }
            Text(
                label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.tileTitle.copy(color = textColor, fontSize = scaledSp(20)),
            )
        }
    }
}

/** Nöbetçi modu anahtarı: açıkken kapatmak için basılı tutma gerekir. */
@Composable
fun showIconButton(b: ScreenState, modifier: Modifier = Modifier) {
    // When sentry is on, a tap and a hold run separate actions through holdModifier. When it is
    // off, a single tap with the Switch role runs the other SentryAction.
    val colors = LocalCarColors.current
    val context = LocalContext.current
    val sentryOn = CarBridge.settings.collectAsState().value.enabled
    val progress = remember { Animatable(0f) }
    val interaction = if (sentryOn) {
        val onTap = remember(b) { ConstantValue(b, 3) }
        val onHold = remember(b, context) { SentryAction(context, b, 6) }
        ComponentUtils.holdModifier(progress, onTap, onHold)
    } else {
        val onToggle = remember(b, context) { SentryAction(context, b, 7) }
        Modifier.clickable(role = Role.Switch, onClick = onToggle)
    }
    Box(
        modifier = modifier.size(width = (76 / 1.5f).dp, height = (44 / 1.5f).dp).clip(CircleShape)
            .background(if (sentryOn) colors.accent else colors.cardVariant).then(interaction)
            .semantics(properties = remember(sentryOn) { ToggleSemantics(sentryOn, 17) }),
    ) {
        // The hold progress is drawn as a translucent bar whose width fraction follows
        // progress.value, and it appears only once progress is above zero.
        if (progress.value > 0f) {
            Box(Modifier.fillMaxHeight(1f).fillMaxWidth(progress.value).background(colors.onAccent.copy(alpha = 0.25f)))
        }
        // Thumb position: the track is 76/1.5, about 50.67dp, and the thumb is 34/1.5, about
        // 22.67dp. At the on offset of about 24.67dp the thumb ends at about 47.33dp, which leaves
        // the same 3.33dp gap on the right as the off offset leaves on the left.
        Box(
            Modifier.offset(x = if (sentryOn) (37 / 1.5f).dp else (5 / 1.5f).dp, y = (5 / 1.5f).dp)
                .size((34 / 1.5f).dp)
                .clip(CircleShape)
                .background(if (sentryOn) colors.onAccent else colors.text),
        )
    }
}

/**
 * Round chip of 96/1.5, that is 64dp. It stays clickable even when disabled: the enabled flag goes
 * to ChipClick together with both callbacks, and only the icon is dimmed.
 */
@Composable
fun showStatusChip(icon: ImageVector, label: String, enabled: Boolean, onDisabledClick: () -> Unit, onClick: () -> Unit) {
    val colors = LocalCarColors.current
    val base = Modifier.size((96 / 1.5f).dp).clip(CircleShape).background(colors.card)
    val click = remember(onClick, enabled, onDisabledClick) { ChipClick(enabled, onClick, onDisabledClick, 0) }
    Box(
        modifier = base.clickable(role = Role.Button, onClick = click)
            .semantics(properties = remember(enabled, label) { ChipSemantics(label, enabled, 12) }),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            contentDescription = null,
            modifier = Modifier.size((34 / 1.5f).dp).alpha(if (enabled) 1f else 0.45f),
            tint = colors.text,
        )
    }
}

/**
 * Builds the controller's conditions from the speed and the lock readings. Either reading is null
 * when the snapshot is null or the value is missing. The returned text is shown as the trunk
 * message, and callers treat null as allowing hold-to-confirm.
 */
private fun trunkStatusText(snapshot: CarSnapshot?): String? {
    val bagajKontrolu = BagajKontrolu
    val speed = snapshot?.readValue("speed.getCurrentSpeed")
    val lockState = snapshot?.readValue("ota.getLFDoorLockState")?.toInt()
    return bagajKontrolu.engel(BagajKontrolu.Kosullar(speed, lockState))
}

/**
 * The card's onClick closes the same panel that hosts it.
 */
fun openWindowsPanel(b: ScreenState) {
    b.panel.show { showWindowsCard(b) { b.panel.onClose() } }
}

fun openDoorsPanel(b: ScreenState) {
    b.panel.show { showDoorsCard(b) { b.panel.onClose() } }
}

fun openClimatePanel(b: ScreenState) {
    b.panel.show { showClimateCard(b) { b.panel.onClose() } }
}

/**
 * Returns at once in every case. A platform blocker text is sent instead of the command. Otherwise
 * a progress text is sent, and the command runs on the shared IO scope, so a failure there does
 * not cancel other commands under the SupervisorJob.
 */
fun sendCommand(context: Context, b: ScreenState, komut: String, deger: Int?) {
    // Only the application context goes into the coroutine, so the launched work does not hold the
    // caller's context.
    val appContext = context.applicationContext
    val engel = Dilink5Komutlari.platformEngeli(komut, deger)
    if (engel != null) {
        b.sendText(engel)
        return
    }
    b.sendText(localize("yko.gonderiliyor"))
    scope.launch { sendVehicleCommand(appContext, komut, deger, b) }
}

/**
 * Turning sentry on is refused with a message when nobetModeFlag is false. Turning it off is
 * always applied. copy keeps every other setting unchanged.
 */
fun setSentryMode(context: Context, b: ScreenState, enabled: Boolean) {
    val current = CarBridge.settings.value
    if (enabled && !CarBridge.nobetModeFlag.value) {
        b.sendText(localize("yko.nobet.modelYok"))
        return
    }
    CarBridge.applySettings(context, current.copy(enabled = enabled))
}

@Composable
internal fun rememberVehicleState(): Pair<CarSnapshot?, Long> {
    val snapshotState = ReadingCache.outputSnapshot.collectAsState()
    val now = rememberStartTime().value.toLong()
    val snapshot = snapshotState.value
    // Recomputed when either the cached snapshot or the clock value changes. The returned time is
    // the same one used for filtering, so callers such as getAcStartState see consistent values.
    val fresh = remember(snapshot, now) { VehicleUiHelpers.filterByTimestamp(snapshotState.value, now) }
    return Pair(fresh, now)
}
