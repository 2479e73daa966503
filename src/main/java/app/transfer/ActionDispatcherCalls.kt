package app.transfer

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.State
import app.climate.theme.ScreenPanel
import app.climate.theme.ScreenState
import app.json.JsonFields
import app.json.optDoubleOrNull
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui2.DashboardComponents
import app.trip.CarSnapshot
import org.json.JSONObject

// Calls ActionDispatcher makes on classes it names under other names, written here as extensions so that those
// classes keep their members; each hands on to the function it stands for.

/** The state's current value, boxed. */
internal fun State<*>.getValue(): Any? = value

internal fun MutableFloatState.setFloat(value: Float) {
    floatValue = value
}

/** [key]'s string, or null when it is absent, JSON null or not a string. */
internal fun JsonFields.string(json: JSONObject, key: String): String? = json.opt(key) as? String

/** [key]'s finite number, or null when it is absent, JSON null or not a number. */
internal fun JsonFields.double(json: JSONObject, key: String): Double? = json.optDoubleOrNull(key)

/** The park settings' Wi-Fi preference ("wifi", as ParkWakeController reads it): only a real JSON boolean counts. */
internal fun JsonFields.parkWifi(park: JSONObject): Boolean? = park.opt("wifi") as? Boolean

/** Battery charge as a whole percentage with its sign; a dash when unread. */
internal fun DashboardComponents.formatBattery(snapshot: CarSnapshot?): String =
    formatBatteryPercent(snapshot)

/** The number and its unit; a dash when there is no value. */
internal fun DashboardComponents.formatWithUnit(value: Double?, decimals: Int, unit: String): String =
    formatNumberWithUnit(value, decimals, unit)

internal fun CarSnapshot.range(): Double? = electricRange()

internal fun CarSnapshot.metric(id: String): Double? = readValue(id)

internal fun CarSnapshot.gear() = gearboxAutoMode()

internal fun CarSnapshot.remainingKwh(): Double? = batteryPowerEv()

/**
 * The layout copy with its compiled default mask: a set bit keeps the field ([mask] bit 3: closed, bit 4: stacked;
 * shape and sections are never given here).
 */
internal fun PartitionLayoutState.Companion.copy(
    state: PartitionLayoutState,
    shape: Any?,
    sections: Any?,
    closed: Boolean,
    stacked: Boolean,
    mask: Int,
): PartitionLayoutState = state.copy(
    closed = if (mask and 8 != 0) state.collapsed else closed,
    stacked = if (mask and 16 != 0) state.stacked else stacked,
)

/** Shows [message] on the screen's message line. */
internal fun ScreenState.show(message: String) = sendText(message)

/** The layout as written under "kartDuzeni" ([dashboard.KartDuzeni.json]). */
internal fun dashboard.KartDuzeni.toJson(): JSONObject = json()

/** The screen's sheet host: its side panel. */
internal val ScreenState.sheetHost: ScreenPanel get() = panel

/** Shows [content] (a ColumnScope body) as the panel's content. */
internal fun ScreenPanel.present(content: ComposableLambda) = show(content)

/**
 * A change the user confirmed on the screen: the open confirmation in [pending] is closed and [action] runs
 * with [context]; [subject], the screen value the change is about, keeps what the caller set.
 */
internal fun DashboardComponents.confirmAndRun(
    context: Context,
    pending: MutableState<Any?>,
    subject: MutableState<Any?>,
    action: (Context) -> Any?,
) {
    pending.value = null
    action(context)
}

/** LazyListScope.item with its compiled default mask (bit 0: no key), for a content held as a ComposableLambda. */
internal object LazyListItemCall {
    @Suppress("UNCHECKED_CAST")
    fun item(scope: LazyListScope, key: Any?, content: ComposableLambda, defaults: Int) {
        scope.item(if (defaults and 1 != 0) null else key, null, content as @Composable LazyItemScope.() -> Unit)
    }
}

/** The item call ActionDispatcher makes as LazyListBuilder.item (the builder itself is app.lazylist.LazyListBuilder). */
internal val LazyListBuilder = LazyListItemCall

/** LazyListScope.items with a row content held as a ComposableLambda. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)

/** LazyGridScope.items (no span) with a cell content held as a ComposableLambda. */
@Suppress("UNCHECKED_CAST")
internal fun LazyGridScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: ComposableLambda) =
    items(count, key, null, contentType, itemContent as @Composable LazyGridItemScope.(Int) -> Unit)
