/*
 * Builds the Compose vehicle screen and its dock cards from a shared `ScreenState`, the latest
 * broadcast and the singleton controllers' state flows. `VehicleStatusCard` reads the broadcast,
 * the model spec, window, trunk, lock and capability state and the tire readings. It also builds a
 * `WindowCardState` and a status subtitle, then hands them to `ScreenScaffold` through
 * `VehicleDock` and `VehicleContent`. `TrunkCard`, `CameraCard` and `ViewModeCard` each render one
 * `DockCard` whose text, tone and handlers depend on that shared state. `LoadingIndicator` draws
 * one bar per `Orientation` and a pill button that passes the selection to the caller.
 */
@file:JvmName("CarCardsKt")

package app.commands

import A2.SimpleAction

import C2.AltitudeResult

import L2.FeatureFn
import L2.rememberDigitalTwin

import U2.ContextStateAction

import V2.ActionDispatcher4
import V2.MultiFunction
import V2.PermissionAction2
import V2.ScreenAction
import V2.ScreenActions2
import V2.StateUpdateAction4

import W2.Appearance
import W2.ModelCatalog

import X2.WindowCardState
import X2.rememberWindowPositions
import X2.watchWindowControl

import app.screens.ListAction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.torvetro.arac.byd.BagajKontrolu
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.byd.YetenekDeposu
import app.torvetro.arac.veri.AracKimligi

import app.climate.theme.bilgisiMİ as openClosedLabel
import app.consumption.ui.readDouble
import app.consumption.ui.readLocked

import app.torvetro.ui2.DockCard
import app.torvetro.ui2.PillButton
import app.torvetro.ui2.ScreenScaffold
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.torvetro.ui2.formatElapsed

import app.climate.theme.RejenLevel as DockTone
import app.torvetro.ui.LocalAppColors
import app.climate.theme.Orientation
import app.climate.theme.ScreenState
import app.climate.theme.active
import app.climate.theme.inactive
import app.climate.theme.SelectionAction
import app.climate.theme.StateInitializer
import app.climate.theme.Tab
import app.climate.theme.trunkIcon
import app.climate.theme.viewIcon
import app.climate.theme.windowIcon

import screens.TireReading

import app.trip.DigitalTwin
import app.trip.Gear
import app.trip.Tire
import app.trip.VehicleData

import kotlinx.coroutines.delay

import app.input.localize

@Composable
fun VehicleStatusCard(b: ScreenState) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // May be null before any data arrives; the subtitle below then shows only the waiting text.
    val latestBroadcast = b.currentValue()
    val specImage = AracKimligi.bilgi.collectAsState()
    val spec = ModelCatalog.findModelSpec(specImage.value.model())
    val twin = rememberDigitalTwin(latestBroadcast)

    // Window card: selected window, lifecycle watch and the card's actions
    val windowContext = LocalContext.current
    val restartToLauncher = LocalLifecycleOwner.current
    val loadingIndicatorCommon = CamKontrolu
    val trunkOrientation = loadingIndicatorCommon.durum.collectAsStateWithLifecycle()
    @Suppress("UNCHECKED_CAST")
    val selectedWindow = rememberSaveable(init = ScreenActions2(28)) as MutableState<CamKontrolu.Cam>
    // Keyed on the lifecycle owner, so the watch is cancelled and restarted only when the owner
    // changes.
    LaunchedEffect(restartToLauncher) {
        watchWindowControl(restartToLauncher)
    }
    // Keyed on `Unit`, so the effect starts once when the card enters composition and is disposed
    // when it leaves.
    DisposableEffect(Unit, effect = MultiFunction(13))
    val windowPositions = rememberWindowPositions()
    // The third argument is true only when the controller's `hareketler` map has an entry for the
    // selected window; each callback is remembered on its inputs so it is rebuilt only when those
    // change.
    val windowCard = WindowCardState(
        windowPositions,
        selectedWindow.value,
        trunkOrientation.value.hareketler.containsKey(selectedWindow.value),
        trunkOrientation.value.sonMesaj,
        remember(selectedWindow) { StateUpdateAction4(selectedWindow, 21) },
        remember(windowPositions, selectedWindow, windowContext) {
            AltitudeResult(windowPositions, windowContext, selectedWindow)
        },
        remember(windowContext, selectedWindow) { ContextStateAction(windowContext, selectedWindow, 15) },
        remember(windowContext) { PermissionAction2(windowContext, 5) },
    )

    val windowDurum = loadingIndicatorCommon.durum.collectAsState()
    val expandedPanel = rememberSaveable(init = StateInitializer(29)) as MutableState<*>
    val detailSheet = rememberSaveable(init = CardStateFactory(0)) as MutableState<*>

    // One clock value for all tires, so every pressure and temperature read is checked against the
    // same moment.
    val tireTime = b.clockMillis()
    val tires = Tire.entries.map { tire ->
        val pressure = readDouble(latestBroadcast, tireTime, "tyre.getTyrePressureValue(" + tire.pressureIndex + ")")
        TireReading(
            tire,
            if (pressure != null) pressure / 100.0 else null,
            readDouble(latestBroadcast, tireTime, "instrument.getWheelTemperature(" + tire.temperatureIndex + ")"),
        )
    }
    // Nullable: null means the lock state could not be read, and the dock receives it as is.
    val isLocked = readLocked(latestBroadcast, b.clockMillis())
    val singleBalls = KilitKlimaKapisi.yerel.collectAsState()
    val yetenekler = YetenekDeposu.profil.collectAsState().value.yetenekler
    val title = Tab.ARAC.title()
    val statusTime = b.clockMillis()
    val subtitle = if (latestBroadcast == null) {
        localize("ya.durum.bekleniyor")
    } else {
        // Driving is checked first, then charging, so a car that reports both shows the driving
        // text.
        val durum = if (latestBroadcast.isDriving()) {
            val gear = latestBroadcast.gear()
            // M and S are both shown as "D"
            val vites = if (gear != null) {
                // A null gear shows a dash; M and S both map to "D", and any other gear shows its
                // own label.
                if (gear != Gear.M && gear != Gear.S) gear.label else "D"
            } else {
                "—"
            }
            localize("ya.durum.yolda", "vites" to vites)
        } else if (latestBroadcast.isCharging()) {
            localize("ya.durum.sarj")
        } else {
            localize("ya.durum.park")
        }
        // If the lock state is unknown, the lock part is dropped and only the driving or parked
        // text is used.
        val kilit = when (readLocked(latestBroadcast, statusTime)) {
            true -> localize("as.kilitliKucuk")
            false -> localize("as.kilitAcikKucuk")
            null -> null
        }
        val durumVeKilit = if (kilit != null) {
            localize("as.durumVeKilit", "durum" to durum, "kilit" to kilit)
        } else {
            durum
        }
        // The age is the clock minus the broadcast timestamp; data stamped 5000 ms before
        // `statusTime` passes 5000 to `formatElapsed`.
        durumVeKilit + " · " + localize("as.sonVeri", "sure" to formatElapsed(statusTime - latestBroadcast.timestamp))
    }
    ScreenScaffold(
        title,
        subtitle,
        b.clockMillis(),
        header = {
            VehicleDock(yetenekler, windowCard, twin, b, expandedPanel, isLocked, latestBroadcast, windowDurum, singleBalls)
        },
        content = {
            VehicleContent(
                latestBroadcast, b, isLocked, twin, colors, detailSheet, spec, yetenekler,
                specImage, expandedPanel, tires, windowCard,
            )
        },
    )
}

@Composable
fun TrunkCard(twin: DigitalTwin, state: ScreenState, modifier: Modifier) {
    val context = LocalContext.current
    val kontrolu = BagajKontrolu
    val trunkState = kontrolu.durum.collectAsState()
    val savedPlace = VehicleData.latest.collectAsState()
    val onClickManual = remember { mutableStateOf(false) }
    // Keyed on the flag, so setting it to true starts a 3-second timer that clears it; any change
    // before then cancels that timer.
    LaunchedEffect(onClickManual.value) {
        if (onClickManual.value) {
            delay(3000)
            onClickManual.value = false
        }
    }
    // Seeded with the current message, so a message already present at first composition is not
    // sent again.
    val lastShownMessage = remember { mutableStateOf(trunkState.value.sonMesaj) }
    LaunchedEffect(trunkState.value.sonMesaj) {
        val mesaj = trunkState.value.sonMesaj
        // Only a new non-null message is sent; after a null, the same text would count as new and
        // be sent again.
        if (mesaj != null && mesaj != lastShownMessage.value) {
            state.sendText(mesaj)
        }
        lastShownMessage.value = mesaj
    }
    // While the trunk is moving the controller's own state wins over the twin's reading
    val trunkOpen = if (trunkState.value.calisiyor) {
        trunkState.value.acik
    } else {
        // Slot 5 of the twin's open states is used when set; when it is null, the controller's
        // `acik` flag is used.
        twin.openStates[5] ?: trunkState.value.acik
    }
    // Branch order matters: a running trunk shows stop, a pending confirmation shows confirm, a
    // moving car shows the disabled card, and only then the normal card.
    if (trunkState.value.calisiyor) {
        DockCard(
            localize("ya.bagaj"), localize("karo.durdur"), trunkIcon(), modifier, DockTone.UYARI,
            onClick = remember(context) { PermissionAction2(context, 10) },
        )
    } else if (onClickManual.value) {
        DockCard(
            localize("ya.bagaj"), localize("karo.onay"), trunkIcon(), modifier, DockTone.ACIK,
            onClick = remember(context, trunkOpen) { ActionDispatcher4(context, trunkOpen, onClickManual, 13) },
        )
    } else if (kontrolu.hareketli(savedPlace.value?.read("speed.getCurrentSpeed"))) {
        DockCard(
            localize("ya.bagaj"), localize("ya.surusteKapali"), trunkIcon(), modifier, DockTone.PASIF,
            onSecondaryClick = remember(state) { ScreenAction(state, 10) },
            onClick = remember { SimpleAction(14) },
        )
    } else {
        DockCard(
            localize("ya.bagaj"),
            localize("as.bagaj.dockAlt", "durum" to openClosedLabel(trunkOpen)),
            trunkIcon(),
            modifier,
            onClick = remember(trunkOpen, state) { ActionDispatcher4(state, trunkOpen, onClickManual, 14) },
        )
    }
}

@Composable
fun CameraCard(states: List<Int?>, rearCamsString: Boolean, state: ScreenState, modifier: Modifier, onClick: () -> Unit) {
    val context = LocalContext.current
    // While this flag is true, the card offers only the stop action, with the caller's handler on
    // long click, and skips the position summary.
    if (rearCamsString) {
        DockCard(
            localize("ya.camlar"), localize("as.cam.durdur"), windowIcon(), modifier, DockTone.UYARI,
            onLongClick = onClick,
            onClick = remember(context) { PermissionAction2(context, 11) },
        )
        return
    }
    // Windows that report a position
    val camsAllClosed = CamKontrolu.Cam.entries.filterIndexed { index, _ -> states.getOrNull(index) != null }
    val title = localize("ya.camlar")
    // Only positive positions count as open; a null position counts as 0.
    val openCount = states.count { (it ?: 0) > 0 }
    // Example: [0, 30, null, 0] gives one open window; [0, 0, 0, 0] gives the closed label; [0,
    // null, 0, 0] or a list that is not 4 long gives a dash.
    val rearCamsAllClosed2 = if (openCount > 0) {
        localize("as.cam.acikSayisi", "n" to openCount)
    } else if (states.size == 4) {
        if (states.all { it == 0 }) localize("ya.kapaliCalisan") else "—"
    } else {
        "—"
    }
    val info = localize("as.cam.dockAlt", "durum" to rearCamsAllClosed2)
    // The passive tone is used when no window reports a position at all.
    val dockType = if (camsAllClosed.isEmpty()) DockTone.PASIF else DockTone.NORMAL
    // After the `true` flag and the caller's `onClick`, two actions built over the reporting
    // windows are passed, each remembered on its inputs.
    DockCard(
        title, info, windowIcon(), modifier, dockType, true, onClick,
        remember(state, camsAllClosed) { ListAction(state, 5, camsAllClosed) },
        remember(camsAllClosed, context, state) { ActionDispatcher4(camsAllClosed, state, context) },
    )
}

@Composable
fun ViewModeCard(state: ScreenState, modifier: Modifier) {
    val context = LocalContext.current
    val specImage = AracKimligi.bilgi.collectAsState()
    val spec = ModelCatalog.findModelSpec(specImage.value.model())
    // Remembered per spec only, so a context change alone does not reload the list.
    val availableModes = remember(spec) { ModelCatalog.getSpecImages(context, spec) }
    // The stored appearance only counts if this model offers it
    val camParking = Appearance.fromKey(specImage.value.appearanceKey)?.takeIf { it in availableModes }
        ?: availableModes.firstOrNull()
    val dockType = localize("as.gorunum")
    val info = camParking?.let { FeatureFn(it) } ?: "—"
    val openPushButton = viewIcon()
    DockCard(
        dockType, info, openPushButton, modifier,
        onClick = remember(state) { ScreenAction(state, 11) },
    )
}

@Composable
fun LoadingIndicator(selected: Orientation, onSelect: (Orientation) -> Unit) {
    val floatViewManager = LocalAppColors.current
    Row(
        horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)) {
            for (step in Orientation.entries) {
                // The selected step is drawn 22 / 1.5 (about 14.67 dp) tall in the active color;
                // the other steps are 6 / 1.5 (4 dp) square in the inactive color.
                val currentPartitionCountMap = step == selected
                Spacer(
                    Modifier
                        .size(
                            width = (6 / 1.5f).dp,
                            height = if (currentPartitionCountMap) (22 / 1.5f).dp else (6 / 1.5f).dp,
                        )
                        .clip(RoundedCornerShape((3 / 1.5f).dp))
                        .background(if (currentPartitionCountMap) floatViewManager.active else floatViewManager.inactive)
                )
            }
        }
        PillButton(
            localize("ya.dondur"),
            icon = viewIcon(),
            size = (44 / 1.5f).dp,
            onClick = remember(onSelect, selected) { SelectionAction(onSelect, selected, 1) },
        )
    }
}
