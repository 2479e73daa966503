package app.transfer

import app.recording.FileEntry
import app.recording.RecordedPart
import org.json.JSONObject

/** One row of the recordings list: a recorded part or a car-side file, with the JSON sent for it. */
class ClipListItem(
    val kod: String,
    val ts: Long,
    val recorded: RecordedPart?,
    val json: JSONObject,
    val entry: FileEntry?,
)
