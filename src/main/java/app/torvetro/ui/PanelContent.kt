/*
 * Renders one piece of panel UI chosen by the integer kind fixed at construction, and invoke takes
 * a single untyped argument whose meaning depends on that kind: a dismiss callback, a Screen, a
 * ColumnScope, or nothing. Several kinds are thin shells that draw a titled panel and then build a
 * fresh PanelContent of another kind inside it, passing the panel's own scope as the argument. So
 * 9 wraps 8, 11 wraps 10, 13 wraps 12, any unlisted kind wraps 16, and 16 itself ends with 15.
 * Shared state comes from the ScreenState holder and from app-wide flows collected during
 * composition.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.DashboardContentLambda
import app.ui2.SettingsActionLambda
import app.torvetro.arac.byd.KapaliAracKontrolKurali
import app.trip.ReadingCache
import components.ActionRow
import components.ControlScreen
import components.DashboardSection
import components.GenisPanel
import components.SegmentedChoice
import components.VehiclePanel
import components.YanPanel
import components.panelScroll
import components.rememberPanelScrollState
import controls.ControlDetailPanel
import controls.ControlOptionsPanel
import controls.ControlPanel
import app.commands.KartActionDispatcher
import panel.SeatPanel
import app.panel.SettingsUpdater
import app.panel.SizedContentLambda
import recording.ColumnHeader
import app.torvetro.ui.RecorderService as DashcamManager
import recording.DrivingGuard
import recording.RecordingStatus
import recording.rememberVehicleState
import settings.PanelBolumu
import settings.StepperRow
import settings.SwitchRow
import app.torvetro.ui.LocalAppColors as LocalCarColors
import app.climate.theme.Screen
import theme.ScreenContent
import app.climate.theme.ScreenState
import app.climate.theme.TextStyles2
import theme.primaryEntryIcon
import theme.secondaryEntryIcon
import app.util.LocaleTable
import app.climate.theme.text
import app.climate.theme.textSecondaryColor
import app.climate.theme.warning

// Panel contents; kind selects which one is drawn.
class PanelContent(private val kind: Int, private val holder: ScreenState) {
    /** The holder first, as ScreenActionLambda builds it. */
    constructor(holder: ScreenState, kind: Int) : this(kind, holder)

    /**
     * Must be called from composition with arg of the type the kind expects, or the casts below
     * throw ClassCastException. Kinds 0 and 15 ignore arg entirely.
     */
    @Composable
    operator fun invoke(arg: Any?) {
        // Any kind outside 0..16, negative ones included, falls to the else branch and is drawn as
        // the side panel that wraps kind 16.
        when (kind) {
            0 -> {
                // 10 / 1.5f gives about 6.67 dp of top padding. Every spacing in this file uses
                // the same divide-by-1.5 scaling.
                navigationBar(holder, Modifier.padding(top = (10 / 1.5f).dp))
            }
            1 -> {
                val onDismiss = arg as () -> Unit
                val ctx = LocalContext.current.applicationContext
                // Collecting the reading snapshot here makes this panel recompose whenever the
                // cache publishes a new reading, which refreshes both the vehicle state and the
                // block message.
                val lit by ReadingCache.snapshotView.collectAsState()
                val car = rememberVehicleState(lit)
                // A message from platformBlockMessage wins; the vehicle rule is consulted only
                // when it is null, using the power level derived from the current reading. A
                // non-null result both replaces the default subtitle and is handed to the content
                // lambda.
                val engel = platformBlockMessage("camSolOn") ?: KapaliAracKontrolKurali.camEngeli(powerLevel(lit))
                val nc = LocalCarColors.current
                YanPanel(
                    LocaleTable.text("ya.camlar"),
                    onDismiss,
                    subtitle = engel ?: LocaleTable.text("cm.tekTekAlt"),
                    content = DashboardContentLambda(engel, ctx, holder, car, nc, 7),
                )
            }
            2 -> {
                // Here arg is the Screen to draw rather than a callback.
                val s = arg as Screen
                ScreenContent(s, holder)
            }
            3 -> {
                val onDismiss = arg as () -> Unit
                ControlPanel(holder, onDismiss)
            }
            4 -> {
                val onDismiss = arg as () -> Unit
                ControlDetailPanel(holder, onDismiss)
            }
            5 -> {
                val onDismiss = arg as () -> Unit
                ControlOptionsPanel(holder, onDismiss)
            }
            6 -> {
                val onDismiss = arg as () -> Unit
                ControlScreen(holder, onDismiss)
            }
            7 -> {
                val onDismiss = arg as () -> Unit
                VehiclePanel(holder, onDismiss)
            }
            8 -> {
                // Kinds 8, 10, 12 and 16 expect the ColumnScope of an enclosing panel, which the
                // wrapper kinds supply as this.
                val c = arg as ColumnScope
                DashboardSection(c, holder)
            }
            9 -> {
                val onDismiss = arg as () -> Unit
                YanPanel(LocaleTable.text("ge.ekranUyarisi"), onDismiss, subtitle = LocaleTable.text("ne.ac")) {
                    // A new PanelContent is built on each recomposition of the panel body. It only
                    // holds kind and holder.
                    PanelContent(8, holder)(this)
                }
            }
            10 -> {
                val cc = arg as ColumnScope
                // The guard receives the holder's connection state. SizedContentLambda index 0
                // here and 1 in kind 12 is the only difference between the two bodies.
                DrivingGuard("kamera", holder.isConnected(), LocaleTable.text("km.surusUyari"), SizedContentLambda(cc, 0))
            }
            11 -> {
                val onDismiss = arg as () -> Unit
                GenisPanel(LocaleTable.text("kk.gelismis"), onDismiss) {
                    PanelContent(10, holder)(this)
                }
            }
            12 -> {
                val cc = arg as ColumnScope
                DrivingGuard("kamera", holder.isConnected(), LocaleTable.text("km.surusUyari"), SizedContentLambda(cc, 1))
            }
            13 -> {
                val onDismiss = arg as () -> Unit
                GenisPanel(LocaleTable.text("km.kayitlar"), onDismiss) {
                    PanelContent(12, holder)(this)
                }
            }
            14 -> {
                val onDismiss = arg as () -> Unit
                SeatPanel(holder, onDismiss)
            }
            15 -> {
                // Both rows' click handlers are remembered with holder as the key, so a new
                // dispatcher is built only when the holder instance changes.
                ActionRow(
                    LocaleTable.text("aa.gir"),
                    subtitle = LocaleTable.text("aa.girAlt"),
                    icon = primaryEntryIcon(),
                    contentPadding = PaddingValues(vertical = (8 / 1.5f).dp),
                    onClick = remember(holder) { KartActionDispatcher(holder, 7) },
                )
                // Same layout as the row above, but emphasized and dispatching with 8 instead of
                // 7.
                ActionRow(
                    LocaleTable.text("gy.gir"),
                    subtitle = LocaleTable.text("gy.girAlt"),
                    icon = secondaryEntryIcon(),
                    emphasized = true,
                    contentPadding = PaddingValues(vertical = (8 / 1.5f).dp),
                    onClick = remember(holder) { KartActionDispatcher(holder, 8) },
                )
            }
            16 -> {
                val c = arg as ColumnScope
                val ctx = LocalContext.current
                val nc = LocalCarColors.current
                // Holding the State object rather than its value keeps the remember keys below
                // stable, while each ekran.value read still tracks changes.
                val ekran = DashcamManager.settings.collectAsState()
                RecordingStatus.state.collectAsState()
                // weight needs the ColumnScope, hence with(c). The column takes the remaining
                // height of its parent and scrolls within it.
                val mod = with(c) { Modifier.weight(1.0f) }.panelScroll(rememberPanelScrollState())
                // 16 / 1.5f is about 10.67 dp between rows.
                Column(modifier = mod, verticalArrangement = Arrangement.spacedBy((16 / 1.5f).dp)) {
                    ColumnHeader()
                    Text(LocaleTable.text("na.neyi"), style = TextStyles2.sectionTitle.copy(color = nc.text))
                    val neyi = listOf(LocaleTable.text("na.kisi"), LocaleTable.text("na.kisiHayvan"), LocaleTable.text("na.kisiHayvanArac"))
                    val neyiSec = ekran.value.targetMode
                    val onNeyi = remember(ctx, ekran) { SettingsUpdater(ctx, ekran, 13) }
                    SegmentedChoice(neyi, neyiSec, onNeyi, Modifier.fillMaxWidth())
                    // The caption key is built from the mode number, so a targetMode of 2 reads
                    // the key "na.nesneAciklama.2".
                    Text(LocaleTable.text("na.nesneAciklama." + ekran.value.targetMode), style = TextStyles2.caption.copy(color = nc.textSecondaryColor))
                    val digerTitle = LocaleTable.text("na.diger")
                    // The subtitle key flips with the switch state, and the warning below appears
                    // only while otherEnabled is true.
                    val digerSubTr = if (ekran.value.otherEnabled) "na.digerAcik" else "na.digerKapali"
                    val digerSubtitle = LocaleTable.text(digerSubTr)
                    val digerAcik = ekran.value.otherEnabled
                    val onDiger = remember(ctx, ekran) { SettingsUpdater(ctx, ekran, 14) }
                    SwitchRow(digerTitle, digerSubtitle, digerAcik, onDiger)
                    if (ekran.value.otherEnabled) Text(LocaleTable.text("na.digerUyari"), style = TextStyles2.caption.copy(color = nc.warning))
                    val pdeTitle = LocaleTable.text("na.pde")
                    val pdeSubTr = if (ekran.value.pdeEnabled) "na.pdeAcik" else "na.pdeKapali"
                    val pdeSubtitle = LocaleTable.text(pdeSubTr)
                    val pdeAcik = ekran.value.pdeEnabled
                    val onPde = remember(ctx, ekran) { SettingsUpdater(ctx, ekran, 15) }
                    SwitchRow(pdeTitle, pdeSubtitle, pdeAcik, onPde)
                    Text(LocaleTable.text("na.hassasiyet"), style = TextStyles2.sectionTitle.copy(color = nc.text))
                    // The three labels line up with sensitivity values 0, 1 and 2, which also
                    // select the caption key built below.
                    val hassLabels = listOf(LocaleTable.text("na.hass0"), LocaleTable.text("na.hass1"), LocaleTable.text("na.hass2"))
                    val hassSec = ekran.value.sensitivity
                    val onHass = remember(ctx, ekran) { SettingsUpdater(ctx, ekran, 16) }
                    SegmentedChoice(hassLabels, hassSec, onHass, Modifier.fillMaxWidth())
                    Text(LocaleTable.text("na.hassasiyetAciklama." + ekran.value.sensitivity), style = TextStyles2.caption.copy(color = nc.textSecondaryColor))
                    val isikTitle = LocaleTable.text("na.isik")
                    val isikSub = LocaleTable.text("na.isikAlt")
                    val isikAcik = ekran.value.lightEnabled
                    val onIsik = remember(ctx, ekran) { SettingsUpdater(ctx, ekran, 17) }
                    SwitchRow(isikTitle, isikSub, isikAcik, onIsik)
                    Text(LocaleTable.text("na.kayit"), style = TextStyles2.sectionTitle.copy(color = nc.text))
                    val onceTitle = LocaleTable.text("na.once")
                    // With secondsBefore of 5 this reads "5 " followed by the localized unit text.
                    val onceValue = "${ekran.value.secondsBefore} ${LocaleTable.text("na.sn")}"
                    // The minus and plus handlers are separate SettingsActionLambda instances:
                    // 26/27 for before and 28/29 for after. Each is remembered with ctx and ekran
                    // as keys.
                    val onceMinus = remember(ctx, ekran) {
                        SettingsActionLambda(ctx, ekran, 26)
                    }
                    val oncePlus = remember(ctx, ekran) {
                        SettingsActionLambda(ctx, ekran, 27)
                    }
                    StepperRow(onceTitle, onceValue, onceMinus, oncePlus)
                    val sonraTitle = LocaleTable.text("na.sonra")
                    val sonraValue = "${ekran.value.secondsAfter} ${LocaleTable.text("na.sn")}"
                    val sonraMinus = remember(ctx, ekran) {
                        SettingsActionLambda(ctx, ekran, 28)
                    }
                    val sonraPlus = remember(ctx, ekran) {
                        SettingsActionLambda(ctx, ekran, 29)
                    }
                    StepperRow(sonraTitle, sonraValue, sonraMinus, sonraPlus)
                    Text(LocaleTable.text("na.kayitNot"), style = TextStyles2.caption.copy(color = nc.textSecondaryColor))
                    // The two entry rows of kind 15 close the scrolled column inside a PanelBolumu
                    // section.
                    PanelBolumu {
                        PanelContent(15, holder)(this)
                    }
                }
            }
            else -> {
                val onDismiss = arg as () -> Unit
                // This is the only place here that builds kind 16, so its settings rows always
                // receive this side panel's ColumnScope.
                YanPanel(LocaleTable.text("na.baslik"), onDismiss, subtitle = LocaleTable.text("na.alt")) {
                    PanelContent(16, holder)(this)
                }
            }
        }
    }
}
