/*
 * Holds one segment's JSON meta and timing with its millisecond and microsecond bounds.
 */
package app.recording

import org.json.JSONObject

internal data class Segment(
    val meta: JSONObject,
    val timing: JSONObject,
    @JvmField val startMs: Long,
    val endMs: Long,
    val firstVideoUs: Long,
    val lastVideoUs: Long
)
