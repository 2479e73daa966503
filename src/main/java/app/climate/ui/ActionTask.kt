/*
 * Defers one of three click actions as a no-argument function: the constructor used fixes kind,
 * and invoke casts the untyped fields back to what that constructor stored. Kind 0 places an item
 * in a list state or shows a conflict message. Kind 1 toggles an index in the selected items and
 * publishes a new UiState. Kind 2 sends a tip or opens a dialog. States are read when invoke runs,
 * not when the task is built.
 */
package app.climate.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.torvetro.ui.Dialogs
import app.torvetro.ui.UiCallback
import i18n.Texts
import screen.UiState
import settings.ClimateSettings
import util.CollectionUtils
import androidx.compose.runtime.MutableState

class ActionTask : () -> Unit {

    /**
     * Set only to 0, 1 or 2 by the constructors; a kind that does not match the stored types fails
     * at the casts in invoke.
     */
    private val kind: Int
    private val source: Any?
    private val target: Any?
    private val state: Any?
    private val index: Int
    private val extra: Any?

    constructor(source: (UiState) -> Unit, target: UiState, state: ClimateSettings, index: Int, extra: () -> Unit) {
        this.kind = 1
        this.source = source
        this.target = target
        this.state = state
        this.index = index
        this.extra = extra
    }

    constructor(source: String?, state: ScreenState, extra: Context?, target: String, index: Int) {
        this.kind = 2
        this.source = source
        this.state = state
        this.extra = extra
        this.target = target
        this.index = index
    }

    constructor(source: String?, target: String, index: Int, state: MutableState<Any?>, extra: MutableState<Any?>) {
        this.kind = 0
        this.source = source
        this.target = target
        this.index = index
        this.state = state
        this.extra = extra
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // A conflicting item blocks placement and shows a message instead.
                val conflict = source as String?
                val message = state as MutableState<Any?>
                val text: String?
                if (conflict != null) {
                    text = Texts.get("kl.yerYok")
                } else {
                    val layoutState = extra as MutableState<Any?>
                    val value = layoutState.value as List<String>
                    val item = target as String
                    // The item is appended only if findConflict returns null for the current list,
                    // item and slot; for example ["a"] with "b" becomes ["a", "b"], and the
                    // message is then cleared to null.
                    layoutState.value = if (InboxLoadJob.findConflict(value, item, index) == null) value + item else value
                    text = null
                }
                message.value = text
            }
            1 -> {
                val settings = state as ClimateSettings
                // extra runs only after the callback has been given the updated UiState.
                val updated = settings.copy(selectedItems = CollectionUtils.toggle(index, settings.selectedItems))
                val uiState = (target as UiState).copy(settings = updated)
                (source as (UiState) -> Unit).invoke(uiState)
                (extra as () -> Unit).invoke()
            }
            else -> {
                val tip = source as String?
                val screenState = state as ScreenState
                if (tip != null) {
                    screenState.sendText(tip)
                } else {
                    val context = extra as Context?
                    Dialogs.open(context!!, screenState, target as String, index, UiCallback(9))
                }
            }
        }
    }
}
