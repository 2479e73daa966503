package app.climate.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.automation2.OtomasyonTaslagi
import app.dashboard.KadranBridge
import app.climate.theme.ScreenState
import app.telemetry.DiagnosticEvent
import app.telemetry.DiagnosticsReporter
import app.telemetry.RecordLookup
import app.transfer.PendingTask
import app.transfer.TransferCallback
import app.trip.Appearance
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.invokeWithInt
import app.torvetro.arac.byd.Pm25Komutlari
import app.commands.CarControlCards
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref

/**
 * mode decides what target, value and payload are cast to; a mismatch throws ClassCastException.
 */
class DeferredActionLambda(private val target: Any?, private val value: Int, private val payload: Any?, private val mode: Int) : () -> Any? {

    constructor(target: Any?, payload: Any?, value: Int, mode: Int) : this(target, value, payload, mode)
    /**
     * Builds mode 4: value goes into i, and j is reset to 20.
     */
    constructor(value: Int, i: MutableIntState, j: MutableIntState) : this(i, value, j, 4)
    /**
     * Builds mode 10 with the state as payload.
     */
    constructor(context: Context, state: ScreenState, value: Int, action: () -> Any?) : this(context, value, state, 10)

    override fun invoke(): Any? {
        when (mode) {
        0 -> {
            val src = target as ActionQueue
            val active = ((payload as UiStateHolder).active.value) as List<String>
            // Keeps only key items not yet assigned in the queue, as key names; toSet drops
            // duplicates.
            val newKeys = active.filter { ShortcutItems.isKeyItem(it) && it !in src.assigned }.map { ShortcutItems.keyName(it) }.toSet()
            val next = ConditionGroup(src.position, value, newKeys)
            // Writes only when the result differs, so an equal group does not replace the stored
            // value.
            ClimateShortcuts.resultState.let { st -> if (st.value != next) st.value = next }
        }
        1 -> {
            val srcId = target as String
            val controller = payload as ClimateController
            val target = value
            // Any unrecognised id sets otherLevel.
            when (srcId) {
                "koltukSurucu" -> controller.state.driverSeatSetting.value = target
                "koltukYolcu" -> controller.state.passengerSeatSetting.value = target
                "havaSurucu" -> controller.state.driverVentSetting.value = target
                else -> controller.state.passengerVentSetting.value = target
            }
        }
        2 -> {
            val handled = target as Ref.BooleanRef
            // The shared flag makes the pending task run once at most, even if this is invoked
            // again; its callback entry is removed first.
            if (!handled.element) {
                handled.element = true
                KadranBridge.pendingCallbacks.remove(value)
                (payload as PendingTask).invoke()
            }
        }
        3 -> {
            val recorder = target as DiagnosticsReporter
            val priority = value
            val event = payload as DiagnosticEvent
            // Both records and the active flag change under the store's lock; a priority of 0 or
            // below adds only the lookup record.
            synchronized(recorder.store) {
                recorder.store.add(RecordLookup(event, 1))
                if (priority > 0) recorder.store.add(TransferCallback(event, priority, 3))
                recorder.active = true
            }
        }
        4 -> {
            val leftState = target as MutableIntState
            val rightState = payload as MutableIntState
            val leftIdx = value
            leftState.intValue = leftIdx
            // Choosing a left index always resets the right side to 20.
            rightState.intValue = 20
        }
        5 -> {
            val onBlur = target as () -> Any?
            val onFocus = payload as (Int) -> Any?
            val index = value
            // Blur runs before focus moves to the new index.
            onBlur.invoke()
            onFocus.invoke(index)
        }
        6 -> {
            val update = target as (Appearance) -> Any?
            val theme = payload as Appearance
            val newColor = value
            update(theme.copy(renk = newColor))
        }
        7 -> return AracKomutlari.invokeWithInt(target as Class<*>, payload, value)
        8 -> return AracKomutlari.sendValue(target as Context, value, payload as Int?)
        9 -> return Pm25Komutlari.invokeWithInt(target as Method, payload, value)
        10 -> app.commands.sendCommand(target as Context, payload as ScreenState, "klimaFan", value)
        else -> {
            val draft = payload as OtomasyonTaslagi
            // value is zero-based and the stored position one-based, so value 2 gives position 3.
            val level = value + 1
            val currentLevel = draft.ekleKonumu
            // Choosing the current position again clears it.
            val newLevel = if (currentLevel != null && currentLevel == level) null else level
            (target as (OtomasyonTaslagi) -> Any?).invoke(draft.copy(ekleKonumu = newLevel))
        }
        }
        // Only modes 7 to 9 return their command result; all others return Unit.
        return Unit
    }
}
