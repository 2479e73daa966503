/*
 * Wraps a target, two arguments and a numeric kind in a no-argument function, so one class can
 * serve as many Compose and transfer callbacks. invoke casts the three values to the types that
 * kind expects and runs that branch, and a value of the wrong type throws ClassCastException. Most
 * branches write MutableState holders, call the lambdas they were given or launch a coroutine in
 * the given scope, and then return Unit. Kind 6 returns the result of a reflective call and kind
 * 11 returns a list. Kinds outside 0 to 28 fall to the last branch, which applies new engine
 * settings.
 */
package app.transfer

import androidx.compose.runtime.MutableIntState
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.climate.ui.ScreenAction
import app.climate.ui.ScreenCallbacks
import app.climate.theme.ScreenState
import app.enginesound.EngineSettings
import app.enginesound.EngineType
import app.i18n.AppLanguages
import app.navigation.Destination
import app.recording.ClipRef
import app.recording.DayLog
import app.recording.ErrorReporter
import app.ui2.ConnectionCheckCoroutine
import app.status.StatusTrackerHolder
import app.sync.GreetingMessage
import app.input.localize
import app.text.translateWith
import app.torvetro.ui.BaseItem
import app.torvetro.ui.CardModel
import app.torvetro.ui.ChartEntry
import app.torvetro.ui.ClockStyle
import app.torvetro.ui.ColorEntry
import app.torvetro.ui.ComposeScreens
import app.torvetro.ui.DriveMode
import app.torvetro.ui.DriveScreens
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.Formats
import app.torvetro.ui.GaugeStyle
import app.torvetro.ui.KartCoordinateUpdater
import app.torvetro.ui.Layout2
import app.torvetro.ui.LocationScreens
import app.torvetro.ui.MenuItem
import app.torvetro.ui.NoteEditorState
import app.torvetro.ui.PackInfo
import app.torvetro.ui.PackManager
import app.torvetro.ui.PackageEntry
import app.torvetro.ui.PanelStyle
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui.PhotoDeleter
import app.torvetro.ui.SegmentHelper
import app.torvetro.ui.VehicleRecord
import app.torvetro.ui.VehicleSize
import app.torvetro.ui.ZoomState
import java.io.File
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Runs one of several small actions on [target] and two further arguments, chosen by [kind].
 */
class ContinuationAction(val target: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // verify runs before the catalog is touched, so if it throws, nothing is selected.
            // Kind 1 keeps the same order before importing.
            0 -> {
                (target as TransferGuard).verify()
                val code = (arg2 as ClipRef).code
                (arg1 as ClipCatalog).select(code)
                Unit
            }
            1 -> {
                (target as TransferGuard).verify()
                (arg1 as ClipCatalog).importer.importFile(arg2 as File)
                Unit
            }
            2 -> {
                val channel = target as TransferChannel
                val onEvent = channel.onEvent
                val item = arg2 as TransferItem
                // The ready event is built from the item's size, name and type plus the string in
                // arg1, then passed to the channel's onEvent.
                val event = channel.readyEvent(item.size, arg1 as String, item.name, item.type)
                onEvent.invoke(event)
                Unit
            }
            3 -> {
                val channel = target as TransferChannel
                val onEvent = channel.onEvent
                val code = arg1 as String
                val error = arg2 as String
                // The failure event carries the channel's eventId, the code from arg1, "durum" set
                // to "hata" and the error text from arg2.
                val event = JSONObject().put("e", channel.eventId).put("kod", code).put("durum", "hata")
                    .put("hata", error)
                onEvent.invoke(event)
                Unit
            }
            4 -> {
                // ScreenState must return a Boolean: true runs the action with null, and false
                // calls onClose instead.
                if ((target as ScreenState).invoke() as Boolean) {
                    (arg1 as ScreenAction).invoke(null)
                } else {
                    (arg2 as ScreenCallbacks).onClose.invoke()
                }
                Unit
            }
            5 -> {
                (arg1 as MutableState<List<*>>).value = target as List<*>
                (arg2 as MutableState<Any?>).value = null
                Unit
            }
            // Looks up a public method named "set" on the target's runtime class that takes an
            // IntArray and the class given in arg1. It invokes that method with a one-element
            // array and arg2 and returns the call's result. If no such method exists,
            // NoSuchMethodException is thrown.
            6 -> target!!.javaClass.getMethod("set", IntArray::class.java, arg1 as Class<*>)
                .invoke(target, intArrayOf(-1442840502), arg2)
            7 -> {
                // The connection check runs on Dispatchers.IO within the given scope and shares
                // the AtomicBoolean from arg2 with the caller.
                val check = ConnectionCheckCoroutine(arg1 as Context, arg2 as AtomicBoolean, null)
                (target as CoroutineScope).launch(Dispatchers.IO, block = check)
                Unit
            }
            8 -> {
                val launcher = target as ActivityResultLauncher<Array<String>>
                val pickerOpen = arg1 as MutableState<Boolean>
                pickerOpen.value = true
                val pickerMissing = arg2 as MutableState<Boolean>
                pickerMissing.value = false
                ErrorReporter.report("dosya", "seciciAcildi", true, null)
                try {
                    launcher.launch(arrayOf("*/*"))
                } catch (e: ActivityNotFoundException) {
                    pickerOpen.value = false
                    pickerMissing.value = true
                    ErrorReporter.report("dosya", "seciciYok", true, e)
                }
                Unit
            }
            9 -> {
                val code = (arg1 as GreetingMessage).code
                val context = target as Context
                // The code is stored under "goruldu" in the private "testEkibi" preferences. apply
                // writes asynchronously, and the message state is cleared right after.
                context.applicationContext.getSharedPreferences("testEkibi", Context.MODE_PRIVATE)
                    .edit().putString("goruldu", code).apply()
                (arg2 as MutableState<Any?>).value = null
                Unit
            }
            10 -> {
                // A null string runs the no-argument callback in arg1. Otherwise the one-argument
                // callback in arg2 receives the text.
                val text = target as String?
                if (text == null) (arg1 as Function0<*>).invoke() else (arg2 as Function1<String, *>).invoke(text)
                Unit
            }
            11 -> {
                val context = arg1 as Context
                val packs = arg2 as MutableState<Map<*, *>>
                (target as List<ColorEntry>).map { entry ->
                    val info = packs.value[entry.packId] as PackInfo?
                    // Install state: ready, missing with its size, or nothing to show
                    val note = if (PackManager.findInstalled(context, entry.packId) != null) {
                        localize("mp.hazirKisa")
                    } else if (info != null) {
                        translateWith("mp.yok", "mb" to Formats.megabytes(info.sizeBytes))
                    } else {
                        null
                    }
                    val id = entry.id
                    val language = AppLanguages.current.code
                    val names = entry.names
                    // Name in the app language, its base language, English, Turkish, then a default
                    val name = names[language] as String?
                        ?: names[AppLanguages.baseLanguage(language)] as String?
                        ?: names["en"] as String?
                        ?: names["tr"] as String?
                        ?: localize("mp.renkVarsayilan")
                    // ORing with 0xff000000 forces full alpha, so a colorValue of 0x3366CC becomes
                    // 0xFF3366CC. A missing colorValue leaves color null.
                    val color = entry.colorValue?.let { Color(0xff000000L or it.toInt().toLong()) }
                    VehicleRecord(id, name, note, color)
                }
            }
            12 -> {
                val cardId = (arg1 as CardModel).id
                val itemId = (arg2 as BaseItem).id
                (target as Function2<Any?, Any?, Any?>).invoke(cardId, itemId)
                Unit
            }
            // The target callback runs before the menu item is selected with the destination from
            // arg2.
            13 -> {
                (target as Function0<*>).invoke()
                (arg1 as MenuItem).onSelect.invoke(arg2 as Destination)
                Unit
            }
            14 -> {
                val editor = target as NoteEditorState
                // The text is read from the state at click time and saved through onSave, and only
                // after that does the arg1 callback run.
                val text = (arg2 as MutableState<String>).value
                editor.onSave.invoke(text)
                (arg1 as Function0<*>).invoke()
                Unit
            }
            15 -> {
                // SegmentHelper resizes the layout in arg1 to the size in arg2, and the result is
                // passed to the target callback.
                val layout = SegmentHelper.resize(arg1 as PartitionLayoutState, arg2 as VehicleSize)
                (target as Function1<PartitionLayoutState, *>).invoke(layout)
                Unit
            }
            16 -> {
                // The settings are saved and the mode is switched to SURUS even when the park
                // layout was already full-size and nothing moved. The localized "bol.tasindi"
                // message is sent through arg1 in both cases.
                val settings = DriveSettingsStore.load()
                val parkMode = DriveMode.PARK
                val parkLayout = settings.layoutFor(parkMode)
                // A park layout that is not full-size moves to drive mode, park gets a fresh layout
                val updated = if (parkLayout.size != VehicleSize.TAM) {
                    // The moved layout is disabled in drive mode, and layoutMigrated is set only
                    // on this path.
                    settings.withLayout(DriveMode.SURUS, parkLayout.copy(enabled = false))
                        .withLayout(parkMode, PartitionLayoutState())
                        .copy(layoutMigrated = true)
                } else {
                    settings
                }
                DriveSettingsStore.save(target as Context, updated)
                (arg2 as MutableState<DriveMode>).value = DriveMode.SURUS
                val message = localize("bol.tasindi")
                (arg1 as Function1<String, *>).invoke(message)
                Unit
            }
            17 -> {
                val date = (target as DayLog).date
                (arg1 as MutableState<LocalDate>).value = date
                (arg2 as MutableState<Any?>).value = null
                Unit
            }
            18 -> {
                val status = target as StatusTrackerHolder
                // This is an identity comparison: the callback gets status.key only when the two
                // holders are different instances, even if they hold equal data.
                if (status !== arg1 as StatusTrackerHolder) {
                    (arg2 as Function1<String, *>).invoke(status.key)
                }
                Unit
            }
            19 -> {
                val updated = (arg1 as Layout2).copy(chart = arg2 as ChartEntry)
                (target as Function1<Layout2, *>).invoke(updated)
                Unit
            }
            20 -> {
                val settings = target as Layout2
                val current = settings.panelStyle
                val chosen = arg1 as PanelStyle
                // The reference check skips the callback when the chosen style is already set.
                // Kinds 21 and 22 do the same for the gauge and clock styles.
                if (current !== chosen) {
                    (arg2 as Function1<Layout2, *>).invoke(settings.copy(panelStyle = chosen))
                }
                Unit
            }
            21 -> {
                val settings = target as Layout2
                val current = settings.gaugeStyle
                val chosen = arg1 as GaugeStyle
                if (current !== chosen) {
                    (arg2 as Function1<Layout2, *>).invoke(settings.copy(gaugeStyle = chosen))
                }
                Unit
            }
            22 -> {
                val settings = target as Layout2
                val current = settings.clockStyle
                val chosen = arg1 as ClockStyle
                if (current !== chosen) {
                    (arg2 as Function1<Layout2, *>).invoke(settings.copy(clockStyle = chosen))
                }
                Unit
            }
            // The flag in arg2 is cleared before the target receives the package name.
            23 -> {
                (arg2 as MutableState<Boolean>).value = false
                val entry = arg1 as PackageEntry
                (target as Function1<Any?, *>).invoke(entry.packageName)
                Unit
            }
            24 -> {
                // With no dispatcher argument, this coroutine runs in the scope's own context,
                // unlike the IO launches of kinds 7 and 25.
                val update = LocationScreens(arg1 as ZoomState, arg2 as MutableState<Any?>, null)
                (target as CoroutineScope).launch(block = update)
                Unit
            }
            25 -> {
                val deleter = PhotoDeleter(arg1 as Context, arg2 as MutableIntState, null)
                (target as CoroutineScope).launch(Dispatchers.IO, block = deleter)
                Unit
            }
            26 -> {
                val expanded = target as MutableState<Boolean>
                // The expanded flag is flipped before both states are passed to
                // DriveScreens.reload. Kind 27 runs its callback first in the same way.
                expanded.value = !expanded.value
                DriveScreens.reload(arg1 as MutableState<Any?>, arg2 as MutableIntState)
                Unit
            }
            27 -> {
                (target as Function0<*>).invoke()
                DriveScreens.reload(arg1 as MutableState<Any?>, arg2 as MutableIntState)
                Unit
            }
            28 -> {
                // The updater takes null, then the state from arg2, then the context from arg1,
                // and it runs in the scope's own context.
                val updater = KartCoordinateUpdater(null, arg2 as MutableState<Any?>, arg1 as Context)
                (target as CoroutineScope).launch(block = updater)
                Unit
            }
            else -> {
                // Only character changes, and every other field is copied from the current value.
                // The state itself is not written here, and applyEngineSettings receives the
                // updated copy together with the context.
                val updated = (arg1 as MutableState<EngineSettings>).value.copy(character = target as EngineType)
                ComposeScreens.applyEngineSettings(arg2 as Context, updated)
                Unit
            }
        }
    }
}
