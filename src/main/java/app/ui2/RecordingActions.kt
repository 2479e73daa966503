package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.recording.ConfigHolder
import app.trip.Recording
import settings.SettingItem

/**
 * Click actions of the list items (CardListContent), by kind: 0 plays the recording (selects it),
 * 1 flips the recording's kept flag in every store, 4 hands the setting to the list's handler.
 */
class ItemClickAction private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    constructor(recording: Recording, kind: Int, selected: MutableState<Any?>) : this(kind, recording, selected)

    /** [flag] is the compiled capture the protect action carries; the flag flipped is the recording's own. */
    constructor(kind: Int, context: Context, recording: Recording, flag: Boolean) : this(kind, context, recording)

    constructor(onClick: (SettingItem) -> Unit, kind: Int, item: SettingItem) : this(kind, onClick, item)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> (second as MutableState<Any?>).value = first
            1 -> {
                val recording = second as Recording
                ConfigHolder.itemStore(first as Context).setProtected(recording.id, !recording.isProtected)
            }
            else -> (first as (SettingItem) -> Unit)(second as SettingItem)
        }
    }
}

/**
 * Delete with confirmation: the first tap marks the recording in [pendingDelete]; a second tap on the
 * same recording clears the mark and the selection and removes it from every store.
 */
class DeleteRecordingAction(
    private val recording: Recording,
    private val context: Context,
    private val pendingDelete: MutableState<Any?>,
    private val selected: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (pendingDelete.value == recording.id) {
            pendingDelete.value = null
            selected.value = null
            ConfigHolder.itemStore(context).removeItem(recording.id)
        } else {
            pendingDelete.value = recording.id
        }
    }
}
