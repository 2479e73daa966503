/*
 * Bundles up to five captured values and a branch number into one zero-argument function object,
 * so a single class can serve as many different UI callbacks. On each invoke it switches on
 * stateIndex, casts the captures that branch needs and does that branch's work: throttled
 * scanning, preference writes, rule-editor and selection updates, password entry, job hand-offs to
 * Y3.B_2.w, and dialogs. The captures are mutable holders (Ref objects and Compose states) that
 * the creator keeps, so the creator sees each branch's writes once invoke returns. Branch 1
 * returns the current scan result, and every other branch returns Unit.
 */
package app.climate.ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.SystemClock
import android.view.View
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.arac.byd.Platform
import app.torvetro.arac.gosterge.DashboardActions
import app.torvetro.arac.gosterge.ShortcutFailure
import app.torvetro.arac.gosterge.ShortcutLauncher
import app.torvetro.arac.gosterge.ShortcutTexts
import app.torvetro.arac.servis.DebugKurulumServisi
import diagnostics.LayoutReportJob
import diagnostics.SnapshotJob
import diagnostics.TextCheckJob
import feedback.Notifier
import i18n.Texts
import kotlin.jvm.internal.Ref
import model.Action
import model.Entry
import model.RowTap
import model.Trigger
import password.PasswordIssue
import password.PasswordRules
import render.Renderer
import rules.ActionNode
import rules.NodeKind
import rules.NumberInput
import rules.RuleDraft
import rules.RuleEdits
import rules.RuleNode
import rules.StartNode
import rules.TextInput
import screens.BadgePanel
import screens.CommandPanel
import screens.EditMode
import screens.EntryJob
import screens.Host
import screens.HostState
import screens.LoadJob
import screens.LockCommands
import screens.MediaPlayerPanel
import screens.NodeItem
import screens.PickerRequest
import screens.PlacePanel
import screens.RenderState
import screens.RuleEditor
import screens.SearchPanel
import screens.SelectionMode
import screens.SelectionState
import screens.StationSaveJob
import screens.StationStore
import screens.StatusOption
import screens.TableSheet
import app.trip.Trip
import screens.TriggerJob
import security.PasswordSaveJob
import settings.Reading
import settings.SettingsData
import settings.SettingsStore
import settings.ValueFormat
import setup.SetupFlags
import vehicle.Forms
import vehicle.PlaceSuggestion
import vehicle.RootAccess
import vehicle.ScanResult
import vehicle.ScanTarget
import vehicle.Scanner
import vehicle.Station
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateMap

/**
 * Every capture slot must hold the type that the branch picked by stateIndex casts it to; a wrong
 * type throws ClassCastException only when invoke runs, not at construction. Any stateIndex
 * outside 0..28, negative values included, falls through to the final branch, which shows a detail
 * dialog.
 */
class LambdaActionRunner(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val fifthCapture: Any?,
    @JvmField val stateIndex: Int,
) : () -> Any? {

    /**
     * Reorders its arguments into the slots branch 1 reads: scanner to firstCapture, context to
     * secondCapture, structure to thirdCapture, the fallback result to fourthCapture and the
     * timestamp holder to fifthCapture.
     */
    constructor(
        lastScanAtMs: Ref.LongRef,
        scanner: Ref.ObjectRef<ScanResult?>,
        context: Context,
        structure: ScanTarget,
        currentError: ScanResult,
    ) : this(scanner, context, structure, currentError, lastScanAtMs, 1)

    /**
     * Puts the gesture holders into the slot order branch 0 reads back: elapsedRealtime,
     * repeatedDelayMs, burstCount, tap, then activeGestureGuard; scope is not stored in any slot.
     */
    constructor(
        elapsedRealtime: Ref.ObjectRef<Any?>,
        repeatedDelayMs: Ref.ObjectRef<Any?>,
        tap: GestureState,
        scope: kotlinx.coroutines.CoroutineScope,
        activeGestureGuard: Ref.LongRef,
        burstCount: Ref.ObjectRef<Any?>,
    ) : this(elapsedRealtime, repeatedDelayMs, burstCount, tap, activeGestureGuard, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (stateIndex) {
        0 -> {
            val elapsedRealtime = firstCapture as Ref.ObjectRef<Any?>
            val repeatedDelayMs = secondCapture as Ref.ObjectRef<Any?>
            val burstCount = thirdCapture as Ref.ObjectRef<Any?>
            val tap = fourthCapture as GestureState
            val activeGestureGuard = fifthCapture as Ref.LongRef
            // burstCount comes from thirdCapture but is passed last, so the argument order here
            // must stay in step with both the constructor and Gestures.handle.
            Gestures.handle(elapsedRealtime, repeatedDelayMs, tap, activeGestureGuard, burstCount)
            Unit
        }

        1 -> {
            val context = secondCapture as Context
            val structure = thirdCapture as ScanTarget
            // The clock is read once, so the value compared against the stored time is the same
            // value that gets stored.
            val now = SystemClock.elapsedRealtime()
            val lastScanAtMs = fifthCapture as Ref.LongRef
            val scanner = firstCapture as Ref.ObjectRef<ScanResult?>
            // Scan at most once every 10 seconds; a failed scan keeps the previous result
            if (now - lastScanAtMs.element >= 10_000L) {
                // The timestamp is stored before the scan runs, so a slow or throwing scan still
                // starts the 10-second wait. For example, with a stored time of 5_000 and now at
                // 12_000 the gap is 7_000 and no scan runs; at 15_000 it runs and stores 15_000.
                lastScanAtMs.element = now
                // A null from Scanner.scan is replaced by the fallback ScanResult in fourthCapture
                // and counts as a success; only an exception leads getOrDefault to keep the
                // previous value.
                val next = runCatching {
                    Scanner.scan(context, structure)
                        ?: (fourthCapture as ScanResult)
                }
                val current = scanner.element
                scanner.element = next.getOrDefault(current)
            }
            // The holder's value is returned whether or not a scan ran, so callers inside the wait
            // get the cached result, which stays at whatever the holder started with until the
            // first scan.
            scanner.element
        }

        2 -> {
            val isReady = thirdCapture as MutableState<Boolean>
            // The preference write happens only when isReady is true, but hasReset is set on both
            // paths.
            if (isReady.value) {
                val preferences = firstCapture as SettingsStore
                val profile = secondCapture as String
                // A missing key makes getStringSet return null, and orEmpty turns that into an
                // empty set, so the first profile stored gives a one-element set.
                val decisions = preferences.prefs
                    .getStringSet("surusKararlari", null).orEmpty()
                // decisions + profile builds a new set and leaves the instance read from
                // preferences unchanged; adding a profile that is already present changes nothing.
                preferences.prefs.edit()
                    .putStringSet(
                        "surusKararlari",
                        decisions + profile,
                    )
                    .apply()
                // hasWritten is set right after apply(), which writes to storage asynchronously,
                // so the flag can become true before the data reaches disk.
                val hasWritten = fourthCapture as MutableState<Boolean>
                hasWritten.value = true
            }
            val hasReset = fifthCapture as MutableState<Boolean>
            hasReset.value = true
            Unit
        }

        3 -> {
            val capabilityProfile = thirdCapture as MutableState<AracYetenekProfili>
            // On DILINK5 the root check and the retry handling are skipped entirely; the branch
            // marks preparation done and runs the "sl7Hazirla" dashboard action.
            if (capabilityProfile.value.platform == Platform.DILINK5) {
                val isDiLink5Prepared = fourthCapture as MutableState<Boolean>
                isDiLink5Prepared.value = true
                DashboardActions.run("sl7Hazirla")
            } else {
                // A pending retry request reopens the retry window for another minute
                val isCapabilityRetryRequested = if (!DebugKurulumServisi.retryRequested) {
                    false
                } else {
                    // retryCount goes up on every invoke that finds retryRequested set; this
                    // branch never clears that flag.
                    DebugKurulumServisi.retryCount++
                    val retryWindow = DebugKurulumServisi.retryWindow
                    retryWindow.deadline = SystemClock.elapsedRealtime() + 60_000
                    retryWindow.expired = false
                    true
                }
                val context = firstCapture as Context
                val isCapabilityRefreshed = fifthCapture as MutableState<Boolean>
                // A pending retry asks RootAccess.recheck, and otherwise RootAccess.isGranted is
                // used.
                val isRoot = if (isCapabilityRetryRequested) {
                    RootAccess.recheck(context)
                } else {
                    RootAccess.isGranted(context)
                }
                if (isCapabilityRetryRequested) {
                    // isCapabilityRefreshed becomes true when root is not available. With root
                    // present it is false, so SetupFlags is put back to pending and unfinished;
                    // without root the retry window is stopped.
                    isCapabilityRefreshed.value = !isRoot
                    if (!isCapabilityRefreshed.value) {
                        val capabilities = secondCapture as SetupFlags
                        capabilities.pending = true
                        capabilities.finished = false
                    } else {
                        DebugKurulumServisi.retryWindow.stop()
                    }
                } else {
                    // Without a retry request only the flag changes; SetupFlags and the retry
                    // window are left alone.
                    isCapabilityRefreshed.value = !isRoot
                }
            }
            Unit
        }

        4 -> {
            // Only an explicit false sends "kilitle"; both true and null send "kilidiAc".
            val command = if ((firstCapture as Boolean?) == false) "kilitle" else "kilidiAc"
            LockCommands.send(
                secondCapture as Notifier,
                thirdCapture as Context,
                fourthCapture as MutableState<Boolean>,
                fifthCapture as (Any?) -> Unit,
                command,
                null,
            )
            Unit
        }

        5 -> {
            val currentMode = firstCapture as SelectionMode
            val requestedMode = secondCapture as SelectionMode
            // Choosing the mode that is already active does nothing, and reduce is not called.
            if (currentMode != requestedMode) {
                val state = fourthCapture as SelectionState
                val tripId = fifthCapture as Trip
                // The cases follow ordinal: 0 removes the trip from both sets, 1 adds it to both,
                // and 2 adds it to selection but removes it from fullSelection. Reordering the
                // SelectionMode constants changes which update runs, and an ordinal above 2
                // throws.
                val updated = when (requestedMode.ordinal) {
                    0 -> state.copy(
                        selection = state.selection - tripId,
                        fullSelection = state.fullSelection - tripId,
                    )

                    1 -> state.copy(
                        selection = state.selection + tripId,
                        fullSelection = state.fullSelection + tripId,
                    )

                    2 -> state.copy(
                        selection = state.selection + tripId,
                        fullSelection = state.fullSelection - tripId,
                    )

                    else -> throw NoWhenBranchMatchedException()
                }
                val reduce = thirdCapture as (SelectionState) -> Unit
                // The new state is passed to reduce rather than written into the captured one, so
                // the caller decides where it is stored.
                reduce.invoke(updated)
            }
            Unit
        }

        6 -> {
            val pendingStationNote = firstCapture as MutableState<Any?>
            // The note and the edit mode are reset on every call, even when no station is present
            // to save.
            pendingStationNote.value = null
            val deleteRequest = secondCapture as MutableState<EditMode>
            deleteRequest.value = EditMode.EKLE
            (thirdCapture as MutableState<Station?>).value?.let { station ->
                Y3.B_2.w(
                    fourthCapture as kotlinx.coroutines.CoroutineScope,
                    null,
                    null,
                    StationSaveJob(
                        fifthCapture as StationStore,
                        station,
                        null,
                    ),
                    3,
                )
            }
            Unit
        }

        7 -> {
            val structure = firstCapture as PlaceSuggestion
            // The place is added at the suggestion's coordinates with the fixed "gy.oneriAd"
            // label, and the fifth state is cleared afterwards, so the suggestion is used only
            // once.
            PlacePanel.addPlace(
                secondCapture as Context,
                thirdCapture as MutableState<Any?>,
                fourthCapture as MutableState<Any?>,
                structure.latitude,
                structure.longitude,
                Texts.get("gy.oneriAd"),
            )
            (fifthCapture as MutableState<Any?>).value = null
            Unit
        }

        8 -> {
            val userMessage = firstCapture as String
            val openExternalMaps = fifthCapture as SnapshotStateMap<Any?, Any?>
            // userMessage is read from firstCapture but passed last, after the map in
            // fifthCapture.
            CommandPanel.run(
                secondCapture as String,
                thirdCapture as Notifier,
                fourthCapture as String,
                openExternalMaps,
                userMessage,
            )
            Unit
        }

        9 -> {
            val speed = firstCapture as MutableState<Float?>
            speed.value?.let { visibleSpeed ->
                val uiState = secondCapture as MutableLongState
                // The Float fraction times the long value is computed as a Float and then
                // truncated toward zero, so 0.25 with 200_000 gives 50_000; for very large values
                // Float rounding can move the target.
                val targetIndex = (visibleSpeed * uiState.longValue).toLong()
                MediaPlayerPanel.seek(
                    thirdCapture as MediaPlayer,
                    fourthCapture as MutableState<Any?>,
                    uiState,
                    fifthCapture as MutableLongState,
                    targetIndex,
                )
            }
            // The pending value is cleared whether or not a seek happened, so each value triggers
            // at most one seek.
            speed.value = null
            Unit
        }

        10 -> {
            val uiState = firstCapture as String
            (secondCapture as MutableState<String>).value = uiState
            (thirdCapture as MutableState<String>).value = ""
            // The text is copied and the second field cleared before the search starts.
            SearchPanel.search(fourthCapture as MutableState<Any?>, fifthCapture as MutableState<Any?>, null)
            Unit
        }

        11 -> {
            val u = RuleEdits.withTriggerText(firstCapture as Trigger, secondCapture as String)
            val c = fifthCapture as RuleDraft
            val reduce = fourthCapture as (RuleDraft) -> Unit
            val finalizeEditor = thirdCapture as () -> Unit
            // The draft is updated before finalizeEditor runs, so the editor closes with the new
            // trigger already in place.
            reduce.invoke(c.withTrigger(u))
            finalizeEditor.invoke()
            Unit
        }

        12 -> {
            // The text branch and the number branch (13) differ only in which RuleEdits call
            // builds the new action; both then go through RuleEditor.replaceAction.
            val v = RuleEdits.withActionText(firstCapture as Action, (secondCapture as TextInput).text)
            RuleEditor.replaceAction(
                thirdCapture as RuleDraft,
                fourthCapture as RuleNode,
                fifthCapture as (Any?) -> Unit,
                v,
            )
            Unit
        }

        13 -> {
            val v = RuleEdits.withActionValue(firstCapture as Action, (secondCapture as NumberInput).value)
            RuleEditor.replaceAction(
                thirdCapture as RuleDraft,
                fourthCapture as RuleNode,
                fifthCapture as (Any?) -> Unit,
                v,
            )
            Unit
        }

        14 -> {
            val section = (firstCapture as NodeItem).node
            // Only StartNode and ActionNode are matched directly; every other node type, including
            // new ones, is treated as KOSUL.
            val type = when (section) {
                is StartNode -> NodeKind.BASLANGIC
                is ActionNode -> NodeKind.EYLEM
                else -> NodeKind.KOSUL
            }
            val changed = secondCapture as Ref.BooleanRef
            RuleEditor.selectKind(
                thirdCapture as MutableState<Any?>,
                fourthCapture as MutableState<Any?>,
                type,
            )
            // The fifth state is reset only when the shared changed flag is already set;
            // selectKind does not receive that flag.
            if (changed.element) {
                (fifthCapture as MutableState<Boolean>).value = false
            }
            Unit
        }

        15 -> {
            // The callback gets a fresh copy of the draft before the picker opens for an action
            // node.
            val u = (secondCapture as RuleDraft).copy()
            (firstCapture as (RuleDraft) -> Unit).invoke(u)
            val binding = fourthCapture as MutableState<Any?>
            val richContentError = fifthCapture as MutableState<Any?>
            RuleEditor.openPicker(
                thirdCapture as MutableState<Any?>,
                binding,
                richContentError,
                PickerRequest(NodeKind.EYLEM),
            )
            Unit
        }

        16 -> {
            val intent = firstCapture as ShortcutFailure?
            val uzerinden = secondCapture as Notifier
            // A known failure only shows its message. Otherwise the shortcut opens with "elle"
            // only if the badge panel is not busy; when it is busy nothing happens and no message
            // is shown.
            if (intent != null) {
                uzerinden.show(Texts.format(intent.messageKey))
            } else if (!BadgePanel.isBusy(fifthCapture as MutableState<Any?>)) {
                val context = thirdCapture as Context
                val badge = fourthCapture as String
                ShortcutLauncher.open(context, badge, "elle")
                uzerinden.show(
                    Texts.get(
                        ShortcutTexts.launched(badge),
                    ),
                )
            }
            Unit
        }

        17 -> {
            val q = secondCapture as MutableState<Boolean>
            // The flag is set and the text cleared before the hand-off, and TriggerJob receives
            // these same holders, so it can update them later.
            q.value = true
            val text = thirdCapture as MutableState<String>
            text.value = ""
            val u = fourthCapture as Trigger
            val c = fifthCapture as MutableState<Any?>
            Y3.B_2.w(
                firstCapture as kotlinx.coroutines.CoroutineScope,
                null,
                null,
                TriggerJob(u, c, text, q, null),
                3,
            )
            Unit
        }

        18 -> {
            val c = thirdCapture as MutableState<Set<Any?>>
            val entry = firstCapture as Entry
            // The entry id is added to the set before the job starts, so the set reflects the
            // request right away; adding an id already present leaves the set unchanged.
            c.value = c.value + entry.id
            Y3.B_2.w(
                secondCapture as kotlinx.coroutines.CoroutineScope,
                null,
                null,
                EntryJob(
                    entry,
                    fourthCapture as MutableState<Any?>,
                    fifthCapture as MutableState<Any?>,
                    c,
                    null,
                ),
                3,
            )
            Unit
        }

        19 -> {
            val showLoadError = fourthCapture as MutableState<Any?>
            val isReloading = fifthCapture as MutableIntState
            val context = secondCapture as Context
            val removeHighways = thirdCapture as MutableIntState
            Y3.B_2.w(
                firstCapture as kotlinx.coroutines.CoroutineScope,
                null,
                null,
                LoadJob(context, removeHighways, showLoadError, isReloading, null),
                3,
            )
            Unit
        }

        20 -> {
            val action = firstCapture as String
            val context = secondCapture as Context
            val intent = Intent(action).addFlags(0x10000000)
            val onOpened = fourthCapture as () -> Unit
            // startActivity is tried only when an activity resolves, and a thrown exception counts
            // as not opened.
            val opened = intent.resolveActivity(context.packageManager) != null &&
                runCatching {
                    context.startActivity(intent)
                }.isSuccess
            if (opened) {
                onOpened.invoke()
            } else {
                val hasCustomHandler = thirdCapture as ((Context) -> Boolean)?
                if (hasCustomHandler == null || !hasCustomHandler.invoke(context)) {
                    (fifthCapture as Notifier).show(Texts.get("ust.ayarYok"))
                } else {
                    onOpened.invoke()
                }
            }
            Unit
        }

        21 -> {
            val context = secondCapture as Context
            val shouldDelayForTrip = thirdCapture as MutableState<Any?>
            val isChecking = fourthCapture as MutableState<Any?>
            val durum = firstCapture as StatusOption
            RuleEditor.applyOption(context, shouldDelayForTrip, isChecking, durum)
            (fifthCapture as MutableState<Any?>).value = null
            Unit
        }

        22 -> {
            val boldRows = firstCapture as Notifier
            val title = secondCapture as String?
            val details = fifthCapture as (Any?) -> Unit
            val cells = fourthCapture as List<*>
            // A null title falls back to the string in thirdCapture.
            TableSheet.show(
                boldRows,
                title ?: (thirdCapture as String),
                cells,
                RowTap(5, details),
            )
            Unit
        }

        23 -> {
            val state = firstCapture as HostState
            val newHost = secondCapture as Host
            val runtimeSignals = thirdCapture as RenderState
            val onlinePrediction = fourthCapture as androidx.compose.ui.unit.Density
            val classifier = fifthCapture as MutableState<Renderer?>
            // The host is replaced and the renderer invalidated only when the host actually
            // changed, while the density is written to the render state on every call.
            if (state.host != newHost) {
                state.host = newHost
                classifier.value?.invalidate()
            }
            runtimeSignals.style = onlinePrediction
            Unit
        }

        24 -> {
            val isVisible = secondCapture as MutableState<Boolean>
            // Visibility is set before the job is handed off, so the flag is already true while
            // SnapshotJob runs.
            isVisible.value = true
            val context = fourthCapture as Context
            val bildirimMesaji = fifthCapture as MutableState<Any?>
            val id = thirdCapture as SettingsData
            val thread = firstCapture as kotlinx.coroutines.CoroutineScope
            Y3.B_2.w(
                thread,
                null,
                null,
                SnapshotJob(null, bildirimMesaji, isVisible, context, id),
                3,
            )
            Unit
        }

        25 -> {
            val target = thirdCapture as MutableState<Boolean>
            target.value = true
            // System bar insets of the root view, keyed by side
            val insets = e1.n_2.a(firstCapture as View)
            val systemBars = insets?.a?.f(7)
            // When no insets value comes back, the job receives an empty map instead of zero
            // margins.
            val margins: Map<String, Int> = if (systemBars != null) {
                mapOf(
                    "ust" to systemBars.b,
                    "alt" to systemBars.d,
                    "sol" to systemBars.a,
                    "sag" to systemBars.c,
                )
            } else {
                emptyMap()
            }
            val messageTone = fifthCapture as MutableState<Any?>
            Y3.B_2.w(
                secondCapture as kotlinx.coroutines.CoroutineScope,
                null,
                null,
                LayoutReportJob(fourthCapture as Context, margins, messageTone, target, null),
                3,
            )
            Unit
        }

        26 -> {
            val isRunning = secondCapture as MutableState<Boolean>
            isRunning.value = true
            val query = thirdCapture as String
            val removeHighways = fifthCapture as MutableState<Any?>
            val showLoadError = fourthCapture as MutableState<Any?>
            Y3.B_2.w(
                firstCapture as kotlinx.coroutines.CoroutineScope,
                null,
                null,
                TextCheckJob(query, showLoadError, isRunning, removeHighways, null),
                3,
            )
            Unit
        }

        27 -> {
            val requestedMode = secondCapture as MutableState<Boolean>
            // While a save is in progress (requestedMode true), submissions are ignored.
            if (!requestedMode.value) {
                val vm = thirdCapture as MutableState<String?>
                val first = vm.value
                val editor = fourthCapture as MutableState<String>
                val uiState = fifthCapture as MutableState<String?>
                // The first entry is checked, and the editor is cleared whatever the result. A
                // null result stores it as the value to confirm, WEAK shows the weak message, and
                // any other issue shows the length message.
                if (first == null) {
                    when (PasswordRules.check(editor.value)) {
                        null -> {
                            vm.value = editor.value
                            uiState.value = null
                        }

                        PasswordIssue.WEAK -> uiState.value = Texts.get("uk.yeni.zayif")

                        else -> uiState.value = Texts.get("uk.yeni.uzunluk")
                    }
                    editor.value = ""
                } else if (first != editor.value) {
                    vm.value = null
                    editor.value = ""
                    uiState.value = Texts.get("uk.yeni.eslesmedi")
                } else {
                    // The typed text is kept in a local before the editor is cleared and the
                    // saving flag is set, which blocks further submissions until PasswordSaveJob
                    // resets it.
                    val typedText = editor.value
                    editor.value = ""
                    requestedMode.value = true
                    Y3.B_2.w(
                        firstCapture as kotlinx.coroutines.CoroutineScope,
                        null,
                        null,
                        PasswordSaveJob(typedText, vm, requestedMode, null),
                        3,
                    )
                }
            }
            Unit
        }

        28 -> {
            // The four form fields are cleared first, and the fifth state is nulled afterwards.
            Forms.clear(
                firstCapture as MutableState<Any?>,
                secondCapture as MutableState<Any?>,
                thirdCapture as MutableState<Any?>,
                fourthCapture as MutableState<Any?>,
            )
            (fifthCapture as MutableState<Any?>).value = null
            Unit
        }

        else -> {
            // DetailContent is wrapped in a composable lambda and shown through the Notifier's
            // dialogs.
            val dialogs = (secondCapture as Notifier).dialogs
            val content = DetailContent(
                firstCapture as Reading,
                thirdCapture as Double?,
                fourthCapture as ValueFormat,
                fifthCapture as String,
                24,
            )
            dialogs.show(composableLambdaInstance(-978120777, true, content))
            Unit
        }
    }
}
