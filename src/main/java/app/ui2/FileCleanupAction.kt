/*
 * Handles a tap on a recording, recorded part or trip row, with kind choosing the branch and item
 * carrying the tapped row. The recording constructor fixes kind at 0 and passes the Context as
 * extra; the other constructor passes a MutableState as extra, which kinds 1 and above write to.
 */
package app.ui2

import android.content.Context
import app.commands.DetailTab as PreviewMode
import app.recording.RecordedPart
import app.trip.Recording
import app.trip.RecordingStore
import app.trip.TripRow
import app.torvetro.ui.selectItem
import androidx.compose.runtime.MutableState

// Several small selection actions share this class; kind selects which one runs.
@Suppress("UNCHECKED_CAST")
class FileCleanupAction private constructor(
	val kind: Int,
	val item: Any?,
	val selectedState: MutableState<Any?>,
	val previewState: MutableState<Any?>,
	val extra: Any?
) : () -> Unit {

	constructor(item: Any?, selectedState: MutableState<Any?>, previewState: MutableState<Any?>, extra: MutableState<Any?>,
				kind: Int) : this(kind, item, selectedState, previewState, extra)

	constructor(recording: Recording, context: Context, selectedState: MutableState<Any?>,
				previewState: MutableState<Any?>) : this(0, recording, selectedState, previewState, context)

	override fun invoke() {
		when (kind) {
			0 -> {
				val selected = selectedState.value as String?
				val recording = item as Recording
				val name = recording.name

				// The preview is cleared before deleting so it stops showing the removed
				// recording; the refresh and selection reset run even if root is null or the
				// delete fails.
				if (selected == name) {
					val previewed = previewState.value as Recording?
					if (previewed?.name == name) previewState.value = null
					val context = extra as Context
					val root = recording.root
					if (root != null) {
						runCatching {
							RecordingStore.openStore(context, root).delete(name)
						}
					}
					RecordingStore.refreshRecordings(context)
					selectedState.value = null
				} else
					selectedState.value = name // a second tap on the same recording deletes it
			}
			1 -> {
				val part = item as RecordedPart
				selectItem(selectedState, previewState, part.name)
				(extra as MutableState<Any?>).value = part.name
			}
			else -> {
				val trip = item as TripRow
				// Trips are selected by latestStartMs rather than by a name.
				selectedState.value = trip.latestStartMs
				previewState.value = PreviewMode.AYRINTI
				(extra as MutableState<Any?>).value = null
			}
		}
	}

}
