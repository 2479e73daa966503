package app.json

import org.json.JSONObject

/** Typed reads of optional settings fields; a missing or unusable value gives the caller's default. */
object JsonFields {
    /** [key]'s boolean, or [default] when the key is absent or not a boolean. */
    @JvmStatic
    fun optFlag(key: String, obj: JSONObject, default: Boolean): Boolean = obj.optBoolean(key, default)

    /** [key]'s string when it is one of [allowed], else [default]. */
    @JvmStatic
    fun optChoice(obj: JSONObject, key: String, allowed: Set<String>, default: String): String =
        obj.optString(key, default).takeIf { it in allowed } ?: default
}
