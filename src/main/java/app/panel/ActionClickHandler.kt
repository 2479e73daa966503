/*
 * Click callback that runs one of several actions chosen by kind and always returns Unit. The
 * secondary constructors fix the kind and store their typed arguments in untyped slots, and invoke
 * casts them back, so each slot must hold the type its branch expects or a ClassCastException
 * follows. Kinds 0 and 1 turn the point list in message into a changed DetectionSettings or a new
 * Shape and pass it on. Kind 2 updates display settings and opens UyariActivity. Kinds 3 to 5 need
 * two taps before they start a collector thread, and any other kind toggles message or saves a
 * timestamp.
 */
package app.panel

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.torvetro.ui2.DashboardComponents
import app.torvetro.ui.StateUpdater
import app.consumption.ui.BydScreens
import app.recording.DetectionSettings
import app.recording.PartList
import app.recording.RecordedPart
import app.recording.RectBounds
import app.recording.Shape
import app.trip.AppPreferences
import app.trip.MeterSummary
import app.torvetro.arac.ui.UyariActivity
import app.torvetro.ui.StateUpdateAction
import app.torvetro.ui2.startCollectorThread
import app.panel.RouteComposables
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState

/**
 * Click handler whose action is chosen by [kind]; the captured values are held
 * in the five untyped slots [message], [source], [secondary], [extra] and [target].
 */
class ActionClickHandler private constructor(
    private val kind: Int,
    private val message: MutableState<Any?>,
    private val source: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val target: Any?,
) : Function0<Any?> {

    /**
     * Kind 0: target carries a 1-based index into the grid list, and secondary gives the bounds
     * whose shapes are removed.
     */
    constructor(message: MutableState<Any?>, source: MutableState<Any?>, target: MutableIntState, secondary: RectBounds, extra: Context) : this(0, message, source, secondary, extra, target)
    constructor(message: MutableState<Any?>, source: MutableState<Any?>, secondary: RectBounds, target: MutableState<Any?>, extra: Context) : this(1, message, source, secondary, extra, target)
    constructor(message: MutableState<Any?>, source: MutableState<Any?>, target: MutableState<Any?>, secondary: MutableState<Any?>, extra: Context) : this(2, message, source, secondary, extra, target)
    /**
     * This is the only constructor that takes kind from the caller; target comes first here and
     * all four state slots must be MutableState.
     */
    constructor(target: Any?, message: MutableState<Any?>, source: MutableState<Any?>, secondary: MutableState<Any?>, extra: MutableState<Any?>, kind: Int) : this(kind, message, source, secondary, extra, target)
    /**
     * Fixes kind 6, which the else branch handles; secondary becomes the suffix of the preference
     * key.
     */
    constructor(source: MeterSummary, target: AppPreferences, secondary: String, message: MutableState<Any?>, extra: MutableLongState) : this(6, message, source, secondary, extra, target)

    override fun invoke(): Any? {
        val emptyItems = emptyList<Any?>()
        when (kind) {
            0 -> {
                val c = RouteComposables.initialIndex
                // message is emptied before the settings are read, so the drawn points are dropped
                // whatever follows.
                message.value = emptyItems
                val settingsState = source as MutableState<Any?>
                val list = B3.p_2.f1((settingsState.value as DetectionSettings).izgara) as ArrayList<Any?>
                // intValue is 1-based, so 3 zeroes index 2; 0, or a value past the list size,
                // makes ArrayList.set throw.
                list.set((target as MutableIntState).intValue - 1, 0)
                val value = settingsState.value as DetectionSettings
                val shapes = (settingsState.value as DetectionSettings).sekiller
                val kept = ArrayList<Any?>()
                // Keeps only shapes for which isPointInBounds returns false, so every shape that
                // hits secondary's bounds is removed.
                for (shape in shapes) {
                    val z = shape as Shape
                    if (!RouteComposables.isPointInBounds(secondary as RectBounds, z)) kept.add(shape)
                }
                // copy replaces only the grid and the shape list; every other settings field
                // carries over.
                val u = value.copy(izgara = list as List<Int>, sekiller = kept as List<Shape>)
                RouteComposables.isRouteVisible(extra as Context, u)
            }
            1 -> {
                val c = RouteComposables.initialIndex
                // At least three points are needed; with fewer, no shape is made and the points
                // are just cleared.
                if ((message.value as List<*>).size >= 3) {
                    val f = RouteComposables.isEnabled(source as MutableState<Boolean>)
                    val value = message.value as List<*>
                    val list = ArrayList<Any?>(B3.r_2.b0(value, 10))
                    // Each raw pair goes through scalePoint against secondary's bounds, in the
                    // order drawn.
                    for (point in value) list.add(RouteComposables.scalePoint(secondary as RectBounds, point as Pair<Float, Float>))
                    val z = Shape(f, list as List<Pair<Float, Float>>)
                    RouteComposables.canAddPoint(target as MutableState<DetectionSettings>, extra as Context, z)
                }
                // Clearing comes last because the loop above still reads message.value.
                message.value = emptyItems
            }
            2 -> {
                val sourceState = source as MutableState<Any?>
                val targetState = target as MutableState<Any?>
                val updater = StateUpdater(message, sourceState, 10)
                val context = extra as Context
                DashboardComponents.updateDisplaySettings(context, targetState, secondary as MutableState<Any?>, updater)
                // message is read only after updateDisplaySettings returns, so the "sinif" extra
                // carries whatever string message holds at that point, or null.
                context.startActivity(Intent(context, UyariActivity::class.java).putExtra("sinif", message.value as String?))
            }
            3 -> {
                // message must be a non-null Boolean: false arms the action by becoming true, and
                // a tap while true sends every part name in target to the collector through
                // KeywordFilterLambda kind 0, then clears extra and disarms.
                if (message.value as Boolean) {
                    val iterable = target as List<*>
                    val list = ArrayList<Any?>(B3.r_2.b0(iterable, 10))
                    for (part in iterable) list.add((part as RecordedPart).name)
                    val filter = KeywordFilterLambda(0, list as ArrayList<String>)
                    val secondaryState = secondary as MutableState<Any?>
                    startCollectorThread(source as MutableState<Any?>, secondaryState, filter)
                    (extra as MutableState<Any?>).value = null
                    message.value = false
                } else {
                    message.value = true
                }
            }
            4 -> {
                // message holds the name of the part waiting for confirmation; a second tap on the
                // same part runs StateUpdateAction(target, 2) and clears extra and message, any
                // other tap marks this part instead.
                if (message.value as String? == (target as RecordedPart).name) {
                    val action = StateUpdateAction(target, 2)
                    val secondaryState = secondary as MutableState<Any?>
                    startCollectorThread(source as MutableState<Any?>, secondaryState, action)
                    (extra as MutableState<Any?>).value = null
                    message.value = null
                } else {
                    message.value = target.name
                }
            }
            5 -> {
                val value = message.value as String?
                val partList = target as PartList
                // Same two-tap scheme, keyed by the list's first name; on confirm all part names
                // go to KeywordFilterLambda kind 1.
                if (value == partList.firstName()) {
                    val parts = partList.parts
                    val list = ArrayList<Any?>(B3.r_2.b0(parts, 10))
                    for (part in parts) list.add((part as RecordedPart).name)
                    val filter = KeywordFilterLambda(1, list as ArrayList<String>)
                    val secondaryState = secondary as MutableState<Any?>
                    startCollectorThread(source as MutableState<Any?>, secondaryState, filter)
                    val extraState = extra as MutableState<Any?>
                    if (B3.p_2.o0(list, extraState.value as String?)) extraState.value = null
                    message.value = null
                } else {
                    message.value = partList.firstName()
                }
            }
            else -> {
                // If readFlag is false and the summary has a start time, only message becomes
                // true; otherwise message becomes false and the current time is saved under
                // "sayac" plus secondary, so "A" gives "sayacA", and is copied to extra.
                if (!BydScreens.readFlag(message) && (source as MeterSummary).startMs != null) {
                    message.value = true
                } else {
                    message.value = false
                    val currentTimeMillis = System.currentTimeMillis()
                    val prefs = target as AppPreferences
                    val s = secondary as String
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background.
                    prefs.prefs.edit().putLong("sayac" + s, currentTimeMillis).apply()
                    // This is a second clock read, so extra can differ from the saved value by a
                    // few milliseconds.
                    val currentTimeMillis1 = System.currentTimeMillis()
                    (extra as MutableLongState).longValue = currentTimeMillis1
                }
            }
        }
        return Unit
    }
}
