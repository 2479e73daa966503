package app.screens

import androidx.compose.runtime.MutableState
import app.recording.RecordedPart
import app.torvetro.ui.toggleEvent
import core.Recording
import core.RecordingStore
import kotlinx.coroutines.CoroutineScope

/**
 * The event list's protect switch for a recorded part (LicenseCheckLambda kind 6, with the states
 * held untyped): toggleEvent on the part's recording, which selects it, shows the protect message
 * and flips its protection in the store.
 */
@Suppress("UNCHECKED_CAST")
fun selectRecordedPart(
    selected: MutableState<Any?>,
    selectedItem: MutableState<Any?>,
    scope: CoroutineScope,
    store: MutableState<Any?>,
    records: MutableState<Any?>,
    part: RecordedPart?,
) = toggleEvent(
    selected as MutableState<String?>,
    selectedItem as MutableState<Pair<String, Boolean>?>,
    scope,
    store as MutableState<RecordingStore?>,
    records as MutableState<List<Recording>>,
    Recording(part!!),
)
