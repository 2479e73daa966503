package app.recording

import org.json.JSONObject

/**
 * Data class, so equality and copy cover all six fields.
 */
internal data class Parca(
    val j: JSONObject,
    val z: JSONObject,
    val bas: Long,
    val son: Long,
    val ilk: Long,
    val sonPts: Long
)
