package app.recording

import java.io.File
import org.json.JSONObject

/** A clip made ready for the cloud: [info] is sent with "Bulut/KlipHazir" ("klip" holds sha256 and boyut); [file] is read in chunks. */
data class PreparedClip(val info: JSONObject, val file: File?)
