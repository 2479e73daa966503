package app.recording

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.IntSize
import app.automation.Condition
import app.automation2.Group
import app.automation2.Leaf
import app.automation2.UnitLanguageSettingsContent
import app.torvetro.ui.SelectChip
import recording.DrivingGuard
import app.automation2.Condition as ConditionNode

/** Evaluation of automation condition trees. */
object AppScreenFunctions {

    /** A licence reminder, its title over its description, as the compiled dialog body calls it (DialogInfoLambda). */
    @JvmStatic
    @JvmName("showDialogInfo")
    @Composable
    internal fun showDialogInfo(reminder: app.license.auto.LicenseReminder, modifier: Modifier) {
        androidx.compose.foundation.layout.Column(modifier) {
            androidx.compose.material3.Text(reminder.title, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold)
            androidx.compose.material3.Text(reminder.description)
        }
    }

    /** A reading's status as its small badge (components.StatusBadge), as the compiled dispatcher calls it (ComposeDispatchLambda kind 2). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun drawMeasurementStatus(durum: app.torvetro.arac.byd.OlcumDurumu) {
        components.StatusBadge(durum)
    }

    /**
     * Three-valued result of the tree: "ve" is false when a child is false and unknown (null) when a
     * child is unknown; "veya" is true when a child is true and unknown when a child is unknown.
     */
    @JvmStatic
    fun evaluate(tree: ConditionNode, leaf: (Condition) -> Boolean?): Boolean? = when (tree) {
        is Leaf -> leaf(tree.condition)
        is Group -> {
            val results = tree.items.map { evaluate(it, leaf) }
            if (tree.mantik == "veya") {
                if (results.any { it == true }) true else if (results.any { it == null }) null else false
            } else {
                if (results.any { it == false }) false else if (results.any { it == null }) null else true
            }
        }
    }

    /** The first leaf, in tree order, for which [failing] answers true. */
    @JvmStatic
    fun findFailingCondition(tree: ConditionNode, failing: (Condition) -> Boolean?): Condition? = when (tree) {
        is Leaf -> tree.condition.takeIf { failing(it) == true }
        is Group -> tree.items.firstNotNullOfOrNull { findFailingCondition(it, failing) }
    }

    /** Width and height as an IntSize. */
    fun packSize(width: Int, height: Int): IntSize = IntSize(width, height)

    /** x and y as an IntOffset. */
    fun packOffset(x: Int, y: Int): IntOffset = IntOffset(x, y)

    /** The gap left under a settings section (the settings screens' 14 x 1.5 dp step). */
    @Composable
    fun spacer() = Spacer(Modifier.height((14 * 1.5f).dp))

    /** One chip of a row of choices: [label], highlighted when [selected]; a tap runs [onClick]. A null [modifier] is none. */
    @Composable
    fun SelectableChip(onClick: () -> Any?, modifier: Modifier?, label: String, selected: Boolean) {
        Box(modifier ?: Modifier) { SelectChip(label, selected) { onClick() } }
    }

    /**
     * The drawer's guarded pages (CameraScreenContent): [content] only while the car stands, [message] while
     * [driving]; the same guard PanelContent draws as DrivingGuard.
     */
    @JvmStatic
    @Composable
    fun showAlert(feature: String, driving: Boolean, message: String, content: Function2<Any?, Any?, Any?>) {
        DrivingGuard(feature, driving, message, content)
    }

    /** How old (either way, in ms of wall time) a car reading may be before the park hold counts it as missing. */
    private const val PARK_READING_MAX_AGE_MS = 30_000L

    /**
     * The park hold's blocking code for one report from the app (ParkWakeController.update), or
     * null when the hold may run. Codes: "kapali" when the app does not ask for it; "veri" when a
     * reading the decision needs is missing, stale or out of range, or the thermal status can't be
     * read; "parkDegil" unless power 0, gear 1 (P) and speed 0 (as VehicleState.isParked); "isi"
     * from the severe thermal status on; "soc" / "aku" below the set minimums (0 = no minimum),
     * which do not apply while the charge socket reports a plug (soket > 0).
     */
    @JvmStatic
    fun S(
        wanted: Boolean, now: Long,
        guc: Double, gucMs: Long, vites: Double, vitesMs: Long, hiz: Double, hizMs: Long,
        soc: Double, socMs: Long, aku: Double, akuMs: Long, soket: Double, soketMs: Long,
        thermal: Int, minSoc: Double, min12: Double,
    ): String? {
        if (!wanted) return "kapali"
        if (G("guc", now, guc, gucMs, 0.0, 4.0) != null || G("vites", now, vites, vitesMs, 1.0, 6.0) != null ||
            G("hiz", now, hiz, hizMs, 0.0, 300.0) != null || thermal < 0 ||
            (minSoc > 0.0 && G("soc", now, soc, socMs, 0.0, 100.0) != null) ||
            (min12 > 0.0 && G("aku", now, aku, akuMs, 0.0, 20.0) != null)
        ) return "veri"
        if (guc != 0.0 || vites != 1.0 || hiz != 0.0) return "parkDegil"
        if (thermal >= android.os.PowerManager.THERMAL_STATUS_SEVERE) return "isi"
        val charging = G("soket", now, soket, soketMs, 0.0, 10.0) == null && soket > 0.0
        if (!charging && minSoc > 0.0 && soc < minSoc) return "soc"
        if (!charging && min12 > 0.0 && aku < min12) return "aku"
        return null
    }

    /**
     * Why one car reading can't be used, or null when it can: "ad:yok" (no value or time),
     * "ad:eski" (older, or further ahead, than 30 s) or "ad:aralik" (outside [min, max]).
     */
    @JvmStatic
    fun G(name: String, now: Long, value: Double, atMs: Long, min: Double, max: Double): String? = when {
        value.isNaN() || atMs <= 0L -> "$name:yok"
        Math.abs(now - atMs) > PARK_READING_MAX_AGE_MS -> "$name:eski"
        value < min || value > max -> "$name:aralik"
        else -> null
    }

    /**
     * [showAlert] with a compiled composable lambda as its body (CameraScreenContent 6, 7 and 8, the drawer's pages): the
     * recordings list scrolls on its own, so in the settings sheet's scrolling pane it is held to the window.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun showAlert(feature: String, driving: Boolean, message: String, content: androidx.compose.runtime.internal.ComposableLambda) =
        app.torvetro.ui.HeldToWindow { showAlert(feature, driving, message, content as Function2<Any?, Any?, Any?>) }

    /**
     * ComposeScreenRouter 18, the "ay.s.birim" units page (ScreenActionRouter 26): the unit and language
     * settings that showUnitLanguageSection shows in its dialog, here as the page body.
     */
    @JvmStatic
    fun appPanel(changed: Int, composer: androidx.compose.runtime.Composer) = app.torvetro.ui2.composeWith(composer) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val settings = androidx.compose.runtime.remember { app.trip.AppPreferences(context) }
        val language = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(settings.language) }
        val colors = app.torvetro.ui.LocalAppColors.current
        androidx.compose.foundation.layout.Column {
            UnitLanguageSettingsContent(colors, settings, context, language)
        }
    }

    /** An icon with its label beside it, both in [tint] (RecomposeAction2 kind 1). */
    @JvmStatic
    @JvmName("iconLabel")
    @Composable
    fun iconLabel(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, tint: androidx.compose.ui.graphics.Color) {
        androidx.compose.foundation.layout.Row(
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp),
        ) {
            androidx.compose.material3.Icon(icon, contentDescription = null, tint = tint)
            androidx.compose.material3.Text(label, color = tint, maxLines = 1)
        }
    }

    /**
     * Opens the battery-optimisation settings for this app (MultiActionCallback kind 0, given
     * WorkPermissions.batteryExempt): [system.PowerSettings.openBatterySettings]; false when no screen opened.
     */
    @JvmStatic
    fun isAllowedFor(context: android.content.Context, batteryExempt: Boolean): Boolean =
        system.PowerSettings.openBatterySettings(context, batteryExempt)

    /**
     * A guarded page body as the camera panel calls it: [content] only while the car in [snapshot] stands,
     * else [message] ([DrivingGuard], as [showAlert]); no snapshot counts as standing.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun screen(feature: String, snapshot: app.trip.CarSnapshot?, message: String, content: @Composable () -> Unit) =
        DrivingGuard(feature, snapshot?.isMoving() == true, message, content as Function2<Any?, Any?, Any?>)
}
