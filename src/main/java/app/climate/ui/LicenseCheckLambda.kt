/*
 * Packs several unrelated no-argument UI callbacks into one Function0 class: constructors fill six
 * untyped slots and a kind, and invoke casts the slots back according to kind. Four constructors
 * fix kinds 0 to 3. The generic seven-argument constructor lets callers pick any kind, including 4
 * to 8 and the fallback branch. Most branches update Compose MutableState holders or start
 * coroutine work and return Unit. Kind 1 instead returns a Boolean and writes its failure reason
 * into a shared Ref. The casts are unchecked, so every caller must put exactly the types the
 * chosen branch expects into each slot, or invoke throws ClassCastException.
 */
package app.climate.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.automation.Calisma as AutomationFlow
import app.automation.AutomationRule
import app.automation.LockStateFilter
import app.automation.AppRepository
import app.automation.AutomationRunJob
import app.climate.theme.DeleteTarget
import app.climate.theme.ScreenState
import app.input.localize
import app.license.auto.LicenseStatus
import app.lists.confirmDelete
import app.lists.setPickerVisible
import app.pinlock.AppLock
import app.recording.RecordedPart
import app.recording.launchTextTask as launchRecordingTask
import app.torvetro.ui.DriveMode
import app.torvetro.ui.Layout2
import app.torvetro.ui.ZoomState
import app.torvetro.ui.LocationScreens.selectLocation as applyLayoutChanges
import app.torvetro.ui.DriveSettingsStore.save as saveLayout
import app.screens.selectRecordedPart
import app.tasks.TurnOffTask
import app.tasks.TurnOnTask
import app.ui2.LicenseActivator
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Several no-argument lambdas sharing one class; [kind] picks the body that runs. */
class LicenseCheckLambda : Function0<Any?> {
    /**
     * Chooses the branch of invoke. Values 0 to 8 have their own bodies, and any other value falls
     * through to the multi-select delete toggle.
     */
    @JvmField val kind: Int
    /**
     * Slots are named by order, not meaning. What each holds depends on kind, so its type is known
     * only from the constructor that filled it.
     */
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val sixth: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val first: Any?

    constructor(
        flow: AutomationFlow?,
        trigger: String,
        context: Context,
        rule: AutomationRule,
        sample: LockStateFilter,
        reason: Ref.ObjectRef<String?>,
    ) {
        // The reason ref is shared with the caller and overwritten on every invoke, so the caller
        // reads it after the call to learn why the rule was refused.
        kind = 1
        second = flow
        third = trigger
        sixth = context
        fourth = rule
        fifth = sample
        first = reason
    }

    constructor(
        scope: CoroutineScope,
        busy: MutableState<Boolean>,
        error: MutableState<Any?>,
        context: Context,
        status: LicenseStatus,
        result: MutableState<Any?>,
    ) {
        // Kind 2 keeps the busy, error and result holders so that invoke can hand the same
        // instances to LicenseActivator.
        kind = 2
        first = scope
        second = busy
        third = error
        sixth = context
        fourth = status
        fifth = result
    }

    constructor(
        context: Context,
        layout: Layout2,
        screenState: ScreenState,
        item: MutableState<Any?>,
        type: MutableState<Any?>,
        mode: MutableState<DriveMode>,
    ) {
        // Kind 3 keeps the context for saving and the ScreenState for the confirmation text; the
        // four other slots hold the layout, the two holders to clear and the mode.
        kind = 3
        sixth = context
        first = layout
        second = screenState
        third = item
        fourth = type
        fifth = mode
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, kind: Int) {
        // Stores the arguments unchanged in slot order. This is the only way to create kinds 4 to
        // 8 and the fallback, and nothing checks that the values suit the kind.
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    constructor(
        first: Ref.ObjectRef<Any?>,
        second: Ref.ObjectRef<Any?>,
        holder: UiStateHolder,
        scope: CoroutineScope,
        counter: Ref.IntRef,
        third: Ref.ObjectRef<Any?>,
        context: Context,
    ) {
        // This slot mapping (holder in fourth, counter in fifth) must match the casts in the kind
        // 0 branch of invoke.
        kind = 0
        this.first = first
        this.second = second
        fourth = holder
        fifth = counter
        this.third = third
        sixth = context
    }

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                // prepareLaunch always runs before the matching-app check, so the preparation
                // happens even when the toast is then shown.
                prepareLaunch(
                    first as Ref.ObjectRef<Any?>,
                    second as Ref.ObjectRef<Any?>,
                    fourth as UiStateHolder,
                    fifth as Ref.IntRef,
                    third as Ref.ObjectRef<Any?>,
                )
                val context = sixth as Context
                if (!hasMatchingApp(context)) {
                    // Shown only when hasMatchingApp returns false for this context.
                    Toast.makeText(context, localize("ae.uygulamaYok"), Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> {
                // The enabled check applies only when a flow is given. With a null flow, a
                // disabled rule is not refused by this first check.
                val flow = second as AutomationFlow?
                val rule = fourth as AutomationRule
                // The first failing check names the reason; null means the rule may run.
                val reason: String? = if (flow != null &&
                    (AppRepository.automations.value as Iterable<AutomationRule>).none { it == rule && it.enabled }
                ) {
                    "akisKapali"
                } else if (!(LisansYoneticisi.durum.value as LicenseStatus).type.isValid()) {
                    "lisans"
                } else if (AppLock.locked.value as Boolean) {
                    "uygulamaKilidi"
                } else if ((third as String) == "telefon" &&
                    !(sixth as Context).applicationContext
                        .getSharedPreferences("torvetro", Context.MODE_PRIVATE)
                        .getBoolean("telefondanKontrol", false)
                ) {
                    "telefondanKontrol"
                } else {
                    // Time is read once, so updateLockState, isRuleSatisfied and explainFailure
                    // all judge the same instant.
                    val now = System.currentTimeMillis()
                    val result = AutomationRunJob.updateLockState(fifth as LockStateFilter, rule, now)
                    // If the rule fails and explainFailure returns null, the key kosul is used, so
                    // a failed condition always produces a non-null reason.
                    if (!result.isRuleSatisfied(rule, now)) result.explainFailure(rule, now) ?: "kosul" else null
                }
                (first as Ref.ObjectRef<String?>).element = reason
                // Returns true only when every check passed. The ref is written before returning,
                // null on success, so an earlier reason never lingers.
                return reason == null
            }
            2 -> {
                val busy = second as MutableState<Boolean>
                // busy is set and the old error cleared before launch, so the UI shows the new
                // attempt at once rather than after the coroutine starts.
                busy.value = true
                val error = third as MutableState<Any?>
                error.value = null
                val result = fifth as MutableState<Any?>
                val context = sixth as Context
                val status = fourth as LicenseStatus
                (first as CoroutineScope).launch(block = LicenseActivator(context, status, result, error, busy, null))
                return Unit
            }
            // Clears the two selection holders, rebuilds the layout from the defaults for the
            // current drive mode, saves it under kullanici and then shows a confirmation text.
            3 -> {
                (third as MutableState<Any?>).value = null
                (fourth as MutableState<Any?>).value = null
                val modeState = fifth as MutableState<DriveMode>
                val mode = modeState.value
                // getValue throws NoSuchElementException if the current mode has no entry in
                // defaultsByMode.
                val defaults = Layout2.defaultsByMode.getValue(modeState.value)
                val layout = (first as Layout2).withDefaults(mode, defaults)
                saveLayout(sixth as Context, layout, "kullanici")
                (second as ScreenState).sendText(localize("dz.varsayilanGeldi"))
                return Unit
            }
            4 -> {
                // Passes four holders, a scope and the zoom state straight through, with null as
                // the last argument.
                applyLayoutChanges(
                    first as MutableState<Any?>,
                    second as MutableState<Any?>,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                    fifth as kotlinx.coroutines.CoroutineScope,
                    sixth as ZoomState,
                    null,
                )
                return Unit
            }
            // Calls the callback in first with second. It then prefers the part in third over the
            // one in fourth: if third is null and fourth is not, fourth's id is stored. If both
            // are null, the fallback callback in fifth runs instead.
            5 -> {
                (first as Function1<Any?, Any?>).invoke(second as RecordedPart?)
                val part = third as RecordedPart? ?: fourth as RecordedPart?
                if (part != null) {
                    (sixth as MutableState<String?>).value = part.id
                } else {
                    (fifth as Function0<Any?>).invoke()
                }
                return Unit
            }
            6 -> {
                // Slot order differs from argument order here: the part comes from first but is
                // passed last.
                selectRecordedPart(
                    second as MutableState<Any?>,
                    third as MutableState<Any?>,
                    fourth as CoroutineScope,
                    fifth as MutableState<Any?>,
                    sixth as MutableState<Any?>,
                    first as RecordedPart?,
                )
                return Unit
            }
            // Acts as a toggle. While enabled is true it launches a TurnOffTask built from second;
            // otherwise it launches a TurnOnTask built from sixth and enabled itself. Both go
            // through the same launcher with the progress and busy holders.
            7 -> {
                val enabled = first as MutableState<Boolean>
                val scope = third as kotlinx.coroutines.CoroutineScope
                val busy = fifth as MutableState<Any?>
                val progress = fourth as MutableState<Any?>
                if (enabled.value) {
                    launchRecordingTask(scope, progress, busy, TurnOffTask(second as MutableState<Any?>, null))
                } else {
                    launchRecordingTask(scope, progress, busy, TurnOnTask(sixth as MutableState<Any?>, enabled, null))
                }
                return Unit
            }
            // Stores the value from first into second, resets the text to empty and the other
            // holder and set to null and empty, then hides the picker.
            8 -> {
                (second as MutableState<String?>).value = first as String?
                (third as MutableState<String>).value = ""
                (fourth as MutableState<Any?>).value = null
                (fifth as MutableState<Set<Any?>>).value = emptySet()
                setPickerVisible(sixth as MutableState<Boolean>, false)
                return Unit
            }
            else -> {
                // Works in two steps. A call outside selection mode only enters it. A call inside
                // it requests deletion of every selected id, empties the selection and leaves the
                // mode.
                val selecting = first as MutableState<Boolean>
                if (selecting.value) {
                    val selected = second as MutableState<Set<String?>>
                    // The ids are copied to a list before the selection is emptied, so
                    // DeleteTarget still holds them afterwards.
                    val ids = selected.value.toList()
                    val target = DeleteTarget(ids, third as androidx.compose.foundation.layout.FlowRowScope)
                    confirmDelete(fourth as MutableState<Any?>, fifth as MutableState<Any?>, target)
                    val current = sixth as MutableState<String?>
                    // For example, with selection {a, b} and current b, current becomes null, so
                    // it no longer names an id queued for deletion.
                    if (ids.contains(current.value)) {
                        current.value = null
                    }
                    selected.value = emptySet()
                    selecting.value = false
                } else {
                    selecting.value = true
                }
                return Unit
            }
        }
    }
}
