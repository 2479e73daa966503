package app.torvetro.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.climate.theme.ScreenState
import app.climate.theme.bilgisiMİ
import app.torvetro.ui.PanelContent
import app.torvetro.ui.DriveMode
import app.trip.CarSnapshot
import app.trip.ChargeStore
import app.trip.DataCollector
import app.trip.VehicleProfile
import dashboard.CardType
import dashboard.DuzenProfili
import dashboard.KartDuzeni
import org.json.JSONArray
import org.json.JSONObject

/** Vehicle screens' shared helpers: packed sizes, snapshot reads, JSON and scroll/border modifiers. */
object VehicleUiHelpers {
    /**
     * A safe place's schedule card (ComposeDispatchLambda kind 17): the place's name, then its days
     * (1 = Monday .. 7 by the 0..6 day numbers) and its hours, when it has a schedule.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun DayScheduleCard(zone: app.recording.SafeZone) {
        val window = zone.schedule
        val hours = if (window == null) null else
            window.days.sorted().joinToString(" ") { (it + 1).toString() } + "  " +
                String.format(java.util.Locale.ROOT, "%02d:%02d-%02d:%02d", window.startMinute / 60, window.startMinute % 60, window.endMinute / 60, window.endMinute % 60)
        app.torvetro.ui2.ComponentUtils.listItem(title = zone.name, subtitle = hours, showDivider = false)
    }

    /**
     * One step's editor row (ObjectDispatchAction's step kind, used for the HTTP request steps): the
     * automation step editor ([app.editor.StepEditor]) with the step's [number]; edits go to [onChange].
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun HttpSettingRow(step: app.automation.Step, number: Int, onChange: (List<app.automation.Step>) -> Unit) =
        app.editor.StepEditor(step, number, onChange)

    /**
     * A titled card listing [items] (one line each); a tap runs [onClick]: the summary card
     * ([app.components.SummaryCard.summarySection]) in the compiled form ListCallAction calls.
     */
    @JvmStatic
    fun ItemListCard(changed: Int, composer: Composer, onClick: () -> Unit, title: String, items: List<String>) =
        app.components.SummaryCard.summarySection(changed, composer, onClick, title, items)

    /** A settings entry as a section button ([showTextButton]): [label] on the accent fill while [primary]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun SettingsItem(label: String, primary: Boolean = false, onClick: () -> Any?) = showTextButton(label, primary, onClick)

    /** Size(width, height) as its packed value. */
    @JvmStatic
    fun packOffsetPair(width: Float, height: Float): Long = Size(width, height).packedValue

    @JvmStatic
    fun packSize(width: Float, height: Float): Long = Size(width, height).packedValue

    @JvmStatic
    fun size(width: Float, height: Float): Long = Size(width, height).packedValue

    /** CornerRadius(x, y) as its packed value. */
    @JvmStatic
    fun packFloats(x: Float, y: Float): Long = CornerRadius(x, y).packedValue

    @JvmStatic
    fun packCornerRadius(x: Float, y: Float): Long = CornerRadius(x, y).packedValue

    @JvmStatic
    fun cornerRadius(x: Float, y: Float): Long = CornerRadius(x, y).packedValue

    /** Missing, JSON null and non-finite values give null. */
    @JvmStatic
    fun optDoubleOrNull(obj: JSONObject, key: String): Double? = with(ChargeStore) { obj.optDoubleOrNull(key) }

    /**
     * Keeps only the readings still inside their read group's window at [now] (as
     * AracAnlik.isSettled does); null stays null.
     */
    @JvmStatic
    fun filterByTimestamp(snapshot: CarSnapshot?, now: Long): CarSnapshot? {
        if (snapshot == null) return null
        val moving = snapshot.isMoving()
        val times = snapshot.measureTimes.filter { (key, at) ->
            DataCollector.isWithinGroupWindow(key, at, now, snapshot.timestampMs, moving)
        }
        return snapshot.copy(results = snapshot.results.filterKeys { it in times }, measureTimes = times)
    }

    /** Open / closed / dash, as the status scene labels it. */
    @JvmStatic
    fun formatOnOffState(state: Boolean?): String = bilgisiMİ(state)

    /** Front-left lock code: 2 locked, 1 unlocked, anything else unknown. */
    @JvmStatic
    fun getDoorLockState(snapshot: CarSnapshot?): Boolean? =
        when (snapshot?.readValue("ota.getLFDoorLockState")?.toInt()) {
            2 -> true
            1 -> false
            else -> null
        }

    /** The slope signal is kept to the ±45° range the rule editor allows. */
    @JvmStatic
    fun clampSlopeAngle(value: Double?): Double? = value?.coerceIn(-45.0, 45.0)

    /** Gun state 2 is an AC plug, 3 and 4 a DC one; otherwise nothing is plugged in. */
    @JvmStatic
    fun formatChargeStatus(car: CarSnapshot): String? =
        when (car.readValue("charging.getChargingGunState")?.toInt()) {
            2 -> "AC"
            3, 4 -> "DC"
            else -> null
        }

    /** The profile the consumption model starts from. */
    @JvmStatic
    fun initialValue(): VehicleProfile = VehicleProfile.INITIAL

    /**
     * Opens the Sentry › Detection panel ("na.baslik": what to detect, sensitivity, alert
     * recording), as "kk.nobetGir" and a missing detection model lead to it.
     */
    @JvmStatic
    fun setupContent(state: ScreenState) {
        state.panel.show { PanelContent(17, state)(state.panel.onClose) }
    }

    /** rememberScrollState(0) for callers that pass the Composer. */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState = composeValue(composer) { rememberScrollState() }

    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    @JvmStatic
    fun withScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** A border [width] design units wide (one unit is 1/1.5 dp). */
    @JvmStatic
    fun withBorder(modifier: Modifier, width: Int, color: Color, shape: Shape): Modifier =
        modifier.border((width / 1.5f).dp, color, shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Int, color: Color, shape: Shape): Modifier =
        modifier.border((width / 1.5f).dp, color, shape)

    @JvmStatic
    fun outline(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
        modifier.border(width, color, shape)

    /**
     * Reads a card layout written by KartDuzeni.json(). A null or unreadable object gives the
     * default profile's layout; a profile layout takes its profile's lists, a custom one its stored
     * lists (unknown card codes are skipped, each list rebuilt for its group).
     */
    @JvmStatic
    fun kartDuzeniOku(json: JSONObject?): KartDuzeni {
        val profil = DuzenProfili.bul(json?.optString("profil"))
        val duzen = KartDuzeni(profil, profil.park, profil.surus, profil.sarj, false)
        if (json == null || !json.optBoolean("ozel")) return duzen
        fun kartlar(dizi: JSONArray?): ArrayList<CardType> {
            val liste = ArrayList<CardType>()
            if (dizi != null) for (i in 0 until dizi.length()) CardType.bul(dizi.optString(i))?.let { liste.add(it) }
            return liste
        }
        return duzen
            .listeyiKur(DriveMode.PARK, kartlar(json.optJSONArray("park")))
            .listeyiKur(DriveMode.SURUS, kartlar(json.optJSONArray("surus")))
            .listeyiKur(DriveMode.SARJ, kartlar(json.optJSONArray("sarj")))
    }

    /**
     * The safe places panel ("gy.baslik": home, work and other places where the sentry does not
     * start) for the card whose close callback is [onDismiss]; the same panel as PanelContent kind 7.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun GarageScreen(state: ScreenState, onDismiss: () -> Unit) {
        components.VehiclePanel(state, onDismiss)
    }

    /**
     * Saves a zone whose schedule edge the safe-zone panel shifted (AlarmShiftAction 4-7, which repeat 0-3 where
     * LocationScreens.updateZone saves): the same save, persistLocation.
     */
    @JvmStatic
    fun saveStation(context: android.content.Context, zone: app.recording.SafeZone) = app.torvetro.ui.persistLocation(context, zone)

    /**
     * Adds a safe place named [name] at ([latitude], [longitude]) and selects it in [selectedLocationId]
     * (MultiActionCallback kind 3): [app.torvetro.ui.addLocation], with no list mode of its own to return to.
     */
    @JvmStatic
    fun createStation(
        context: android.content.Context,
        selectedLocationId: androidx.compose.runtime.MutableState<String?>,
        name: String,
        latitude: Double,
        longitude: Double,
    ) = app.torvetro.ui.addLocation(
        context,
        selectedLocationId,
        androidx.compose.runtime.mutableStateOf(app.torvetro.ui.LocationMode.LISTE),
        latitude,
        longitude,
        name,
    )
}
