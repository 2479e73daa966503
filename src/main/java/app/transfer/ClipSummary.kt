package app.transfer

import org.json.JSONObject

/** A stored clip as listed to the phone: code, time, size, reason, subject, kept flag and its JSON. */
class ClipSummary(
    @JvmField val code: String,
    @JvmField val time: Long,
    @JvmField val size: Long,
    @JvmField val reason: String,
    @JvmField val source: String,
    @JvmField val kept: Boolean,
    @JvmField val json: JSONObject,
)
