/*
 * Packs many small UI, media and storage actions into one zero-argument function: the mode picks a
 * branch, and that branch casts the four untyped arguments to the types it expects, then updates
 * Compose state, calls callbacks, saves layouts or zones, or starts activities. Most branches
 * return Unit. Mode 28 and every mode outside 0 to 28 forward to AracKomutlari reflection calls
 * and return their result. Casts happen only when the task runs, so a mismatched argument surfaces
 * then, as ClassCastException for the checked part of its type.
 */
package app.transfer

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import app.automation.AutomationRule
import app.automation2.ActionKind
import app.automation2.ConditionPath
import app.automation2.NodePath
import app.automation2.OtomasyonTaslagi
import app.automation2.TreeOps
import app.checks.runCheck
import app.climate.theme.ScreenState
import app.common.Prefs
import app.input.localize
import app.input.localizeFormatted
import app.recording.AracHelpers
import app.recording.DailyCount
import app.recording.ProbeCheckTask
import app.recording.SafeZone
import app.recording.SafeZoneStore
import app.session.SessionRefs
import app.setup.SetupState
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.gosterge.AppAvailability
import app.torvetro.arac.gosterge.AppLauncher
import app.torvetro.arac.gosterge.CarPlatforms
import app.torvetro.arac.gosterge.DisplayStatus
import app.torvetro.arac.gosterge.ViewState2
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.ActionPicker
import app.torvetro.ui.CalendarHelpers
import app.torvetro.ui.DriveMode
import app.torvetro.ui.IndexRange
import app.torvetro.ui.Layout2
import app.torvetro.ui.LayoutStore
import app.torvetro.ui.ListMode
import app.torvetro.ui.MatchResult
import app.torvetro.ui.NavigationBus
import app.torvetro.ui.PackageEntry2
import app.torvetro.ui.PageStateHolder
import app.torvetro.ui.PanelToggle
import app.torvetro.ui.PartitionLayoutState
import app.torvetro.ui.PlaceEditor
import app.torvetro.ui.SavedLayout
import app.torvetro.ui.Selection
import app.torvetro.ui.SettingsSheets
import app.torvetro.ui.UiActions
import app.torvetro.ui.ZoomState
import app.torvetro.ui.launchRequest
import app.torvetro.ui.moveZone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.File
import java.lang.reflect.Method
import java.time.LocalDate
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

/**
 * The meaning of arg0 to arg3 depends entirely on mode; each branch below documents its own
 * expected types by its casts.
 */
class DispatchTask(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val mode: Int,
) : () -> Any? {
    /**
     * Builds a mode 1 task, with the context in arg0 and ref1, ref2, ref3 in arg1, arg2, arg3 in
     * that order.
     */
    constructor(
        context: Context,
        ref1: Ref.ObjectRef<*>,
        ref2: Ref.ObjectRef<*>,
        scope: CoroutineScope,
        ref3: Ref.ObjectRef<*>,
    ) : this(context, ref1, ref2, ref3, 1)

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                val exporter = arg0 as MediaExporter
                val handle = arg1 as SourceHandle
                val target = arg2 as DownloadTarget
                val options = arg3 as RequestOptions
                // Same target, with the request options attached.
                val request = DownloadTarget(
                    target.file,
                    target.name,
                    target.chunkSize,
                    target.resumable,
                    target.source,
                    target.sink,
                    options,
                )
                // The handle check, the token read and the prepare call all run under the
                // exporter's lock, so they see one consistent current handle; start runs after the
                // lock is released.
                val token = synchronized(exporter) {
                    // A handle that is no longer the exporter's current one is stale, so the whole
                    // task ends here; this return leaves invoke, not just the lock block.
                    if (exporter.current !== handle) return Unit
                    val known = handle.token
                    if (known != null) {
                        exporter.prepare(handle)
                    } else {
                        // Without a token yet, the wait runs in a coroutine on the exporter's
                        // scope and the job is kept on the handle; known stays null, so start is
                        // skipped below.
                        handle.job = exporter.scope.launch { exporter.awaitToken(handle, request) }
                    }
                    known
                }
                if (token != null) {
                    exporter.start(handle, token, request, exporter.config.current())
                }
                Unit
            }
            1 -> {
                // The three refs are released before the activity is started.
                SessionRefs.release(arg1 as Ref.ObjectRef<*>, arg2 as Ref.ObjectRef<*>, arg3 as Ref.ObjectRef<*>)
                val context = arg0 as Context
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the activity, and
                // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
                // one.
                context.startActivity(
                    Intent(context, AnaActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
                )
                // Publishes the page key for observers of NavigationBus once the start has been
                // requested.
                NavigationBus.pageRequest.value = "sayfa:yolculuk"
                Unit
            }
            2 -> {
                (arg0 as ProbeCheckTask).invoke()
                (arg1 as DeviceAction).invoke()
                // Refuses files over 64 MiB, or when no more than 64 MiB is free.
                if ((arg2 as File).length() > 67108864L || (arg3 as File).usableSpace <= 67108864L) {
                    // The exception propagates to whoever invoked the task; for example a 10 MiB
                    // file with exactly 64 MiB free still throws, since the free-space test uses
                    // <=.
                    throw IllegalStateException("alan")
                }
                Unit
            }
            3 -> {
                // Nothing happens unless the arg1 flag is true.
                if ((arg1 as MutableState<Boolean>).value) {
                    val playing = arg2 as MutableState<Boolean>
                    val player = arg0 as MediaPlayer
                    // Toggles playback and stores the new playing flag: a playing player is paused
                    // and false is stored, otherwise it starts and true is stored.
                    playing.value = if (playing.value) {
                        player.pause()
                        false
                    } else {
                        // When the float value has reached 1.0 or more, playback restarts from
                        // position 0 rather than resuming.
                        if ((arg3 as MutableFloatState).floatValue >= 1.0f) {
                            player.seekTo(0)
                        }
                        player.start()
                        true
                    }
                }
                Unit
            }
            4 -> {
                val shown = arg1 as MutableState<Boolean>
                // The flag is set before the check is launched, so it is already visible while
                // runCheck runs; invoke returns without waiting for the check.
                shown.value = true
                val context = arg2 as Context
                val state = arg3 as MutableState<Any?>
                (arg0 as CoroutineScope).launch { runCheck(state, shown, context) }
                Unit
            }
            5 -> {
                (arg1 as MutableState<Boolean>).value = false
                val context = arg0 as Context
                (arg2 as MutableState<Boolean>).value = AracHelpers.isPermissionGranted(context)
                (arg3 as MutableState<Boolean>).value = AracHelpers.isFeatureEnabled(context, false)
                Unit
            }
            6 -> {
                val state = arg3 as MutableState<Any?>
                val context = arg1 as Context
                val launcher = arg2
                (arg0 as CoroutineScope).launch { launchRequest(context, launcher, state) }
                Unit
            }
            7 -> {
                // A non-null selection runs arg1 alone; only without one is the arg2 predicate
                // called, and arg3 runs when it returns false.
                if ((arg0 as Selection?) != null) {
                    (arg1 as () -> Unit)()
                } else if (!(arg2 as () -> Boolean)()) {
                    (arg3 as () -> Unit)()
                }
                Unit
            }
            8 -> {
                val availability = arg0 as AppAvailability?
                if (availability != null) {
                    (arg1 as (String) -> Unit)(localizeFormatted(availability.messageKey))
                } else {
                    AppLauncher.launch(arg2 as Context, arg3 as String, "elle")
                }
                Unit
            }
            9 -> {
                val pending = arg0 as MutableState<PartitionLayoutState?>
                val value = pending.value
                // Saves only a pending layout that differs by equality from the arg1 state's
                // value; the pending slot is cleared in every case, even when nothing was saved.
                if (value != null && value != (arg1 as MutableState<*>).value) {
                    LayoutStore.save(arg2 as Context, arg3 as DriveMode, value)
                }
                pending.value = null
                Unit
            }
            10 -> {
                // Stores a copy marked closed, then announces it on the screen.
                val closed = (arg0 as PartitionLayoutState).copy(closed = true)
                LayoutStore.save(arg2 as Context, arg3 as DriveMode, closed)
                (arg1 as ScreenState).sendText(localize("bol.kapandi"))
                Unit
            }
            11 -> {
                val layout = arg1 as Layout2
                // Copies the PARK items into the mode given by arg2; when arg2 is PARK the same
                // items are written back unchanged.
                val items = layout.itemsFor(DriveMode.PARK)
                val updated = layout.withItems(arg2 as DriveMode, items)
                (arg0 as (Layout2) -> Unit)(updated)
                (arg3 as () -> Unit)()
                Unit
            }
            12 -> {
                (arg0 as (Any?) -> Unit)(null)
                // Drops the entry at the arg3 index: for three ranges and index 1, ranges 0 and 2
                // remain; a null or out-of-range index keeps all of them.
                val remaining = (arg2 as List<IndexRange>).filterIndexed { index, _ ->
                    val removedIndex = arg3 as Int?
                    removedIndex == null || index != removedIndex
                }
                (arg1 as (List<IndexRange>) -> Unit)(remaining)
                Unit
            }
            13 -> {
                val zoom = arg0 as ZoomState
                // Starts a new place at the zoom's current coordinates, with the localized default
                // name.
                PlaceEditor.startNew(
                    arg1 as Context,
                    arg2 as MutableState<*>,
                    arg3 as MutableState<*>,
                    zoom.latitude,
                    zoom.longitude,
                    localize("gy.yeniAd"),
                )
                Unit
            }
            14 -> {
                val zoom = arg2 as ZoomState
                // Moves the zone to the zoom's coordinates and normalizes it before saving, then
                // returns the list to LISTE mode.
                val zone = (arg1 as SafeZone).copy(latitude = zoom.latitude, longitude = zoom.longitude).normalized()
                SafeZoneStore.save(arg0 as Context, zone)
                (arg3 as MutableState<ListMode>).value = ListMode.LISTE
                Unit
            }
            15 -> {
                (arg1 as MutableState<ListMode>).value = ListMode.TASI
                val zone = arg3 as SafeZone
                val zoom = arg2 as ZoomState
                (arg0 as CoroutineScope).launch { moveZone(zoom, zone) }
                Unit
            }
            16 -> {
                val open = arg1 as MutableState<Boolean>
                // Closing runs arg0 after clearing the flag, opening only sets it;
                // PanelToggle.sync runs after either.
                if (open.value) {
                    open.value = false
                    (arg0 as () -> Unit)()
                } else {
                    open.value = true
                }
                PanelToggle.sync(arg2 as MutableState<*>, arg3 as MutableIntState)
                Unit
            }
            17 -> {
                (arg1 as MutableState<LocalDate>).value = (arg0 as DailyCount).date
                CalendarHelpers.close(arg2 as MutableState<*>, arg3 as MutableState<*>, null)
                Unit
            }
            18 -> {
                val draft = arg0 as OtomasyonTaslagi
                // The condition path is used as a node path to remove that node from the draft's
                // tree.
                val root = TreeOps.remove(draft.root, ((arg1 as ConditionPath) as NodePath).nodes)
                // The callback runs only when both the removal and withRoot give a non-null
                // result; arg2 runs in every case.
                if (root != null) {
                    val updated = draft.withRoot(root)
                    if (updated != null) {
                        (arg3 as (OtomasyonTaslagi) -> Unit)(updated)
                    }
                }
                (arg2 as () -> Unit)()
                Unit
            }
            19 -> {
                // Stores the rule in the draft as disabled, hands the new draft to arg2, then runs
                // arg1.
                val rule = (arg0 as AutomationRule).copy(enabled = false)
                val updated = (arg3 as OtomasyonTaslagi).withRule(rule)
                (arg2 as (OtomasyonTaslagi) -> Unit)(updated)
                (arg1 as () -> Unit)()
                Unit
            }
            20 -> {
                val reset = arg0 as Ref.BooleanRef
                ActionPicker.select(arg1 as MutableState<*>, arg2 as MutableState<*>, ActionKind.BASLANGIC)
                // arg3 is reset only when the BooleanRef holds true; the picker selection happens
                // either way.
                if (reset.element) {
                    (arg3 as MutableState<Boolean>).value = false
                }
                Unit
            }
            21 -> {
                val packageName = CarPlatforms.packageFor((arg0 as ViewState2).selected)
                // Checks the selected platform's package against the packages listed in the
                // current display status.
                val availability = CarPlatforms.checkAvailability(
                    packageName,
                    (arg3 as MutableState<DisplayStatus>).value.packages,
                )
                val screen = arg1 as ScreenState
                // On a problem only its message is shown; otherwise the package is launched and
                // that package's own message is sent.
                if (availability != null) {
                    screen.sendText(localizeFormatted(availability.messageKey))
                } else {
                    val context = arg2 as Context
                    AppLauncher.launch(context, packageName, "elle")
                    screen.sendText(localize(CarPlatforms.messageKeyFor(packageName)))
                }
                Unit
            }
            22 -> {
                val confirmed = arg3 as MutableState<Boolean>
                // A two-step confirmation: the first call only sets confirmed, and a later call
                // while it is true applies the layout through arg0 and clears through arg2;
                // confirmed is not reset here.
                if (confirmed.value) {
                    (arg0 as (SavedLayout?) -> Unit)(arg1 as SavedLayout)
                    (arg2 as (SavedLayout?) -> Unit)(null)
                } else {
                    confirmed.value = true
                }
                Unit
            }
            23 -> {
                (arg0 as (SavedLayout?) -> Unit)(arg1 as SavedLayout)
                (arg2 as (SavedLayout?) -> Unit)(null)
                (arg3 as () -> Unit)()
                Unit
            }
            24 -> {
                (arg0 as (MatchResult?) -> Unit)(arg1 as MatchResult)
                (arg3 as MutableState<Any?>).value = null
                (arg2 as () -> Unit)()
                Unit
            }
            25 -> {
                val context = arg1 as Context
                val entry = arg2 as PackageEntry2
                (arg0 as MutableState<Any?>).value = null
                // Any Throwable from building the URI or starting the DELETE activity is caught,
                // and only then is the localized error message stored in arg3.
                runCatching {
                    val uri = Uri.parse("package:" + entry.packageName)
                    context.startActivity(Intent("android.intent.action.DELETE", uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }.exceptionOrNull()?.let {
                    (arg3 as MutableState<String?>).value = localize("cb.u.kaldirilamadi")
                }
                Unit
            }
            26 -> {
                val message = arg0 as String?
                val screen = arg1 as ScreenState
                if (message != null) {
                    screen.sendText(message)
                } else {
                    val context = arg2 as Context
                    val holder = arg3 as PageStateHolder
                    // holder.current() != true is true for both false and null, so a null state
                    // also counts as not yet on.
                    SettingsSheets.toggle(context, screen, "hava", holder.current() != true, UiActions(holder, 5))
                }
                Unit
            }
            27 -> {
                (arg2 as MutableState<Boolean>).value = false
                SetupState.introVisible.value = false
                Prefs.putFlag(arg0 as SharedPreferences, "tamam2", true)
                val context = arg1 as Context
                context.getSharedPreferences("kamera_kurulumu", 0).edit().putBoolean("goruldu1", true).apply()
                context.getSharedPreferences("yardimci_kurulumu", 0).edit().putBoolean("goruldu1", true).apply()
                (arg3 as MutableState<Boolean>).value = true
                Unit
            }
            // Mode 28 returns the reflective call's result; any other unmatched mode calls
            // invokeMethod with arg0 as a Method, arg2 as an IntArray, and returns that result.
            28 -> AracKomutlari.callMethod(arg0, arg1 as Class<*>, arg2 as String, arg3)
            else -> AracKomutlari.invokeMethod(arg0 as Method, arg1, arg2 as IntArray, arg3)
        }
    }
}
