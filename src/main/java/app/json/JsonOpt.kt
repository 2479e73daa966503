package app.json

import org.json.JSONObject

/** Anahtar yoksa, JSON null ise ya da sonlu bir sayı okunamıyorsa null. */
fun JSONObject.optDoubleOrNull(key: String): Double? =
    if (!has(key) || isNull(key)) null else optDouble(key).takeIf { it.isFinite() }

/** Anahtar yoksa ya da JSON null ise null; optLong null'u 0'a çevireceği için ayrıca bakılır. */
fun JSONObject.optLongOrNull(key: String): Long? =
    if (!has(key) || isNull(key)) null else optLong(key)
