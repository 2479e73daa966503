package app.torvetro.ui

import org.json.JSONObject

/** Reads one entry SceneStorage.saveItems writes; null when the kind is unknown. */
fun JSONObject.parseWidget(): SceneWidget? {
    val tur = InfoLabel.byId(optString("t")) ?: return null
    return SceneWidget(tur, optInt("w"), optInt("h"), optDouble("x").toFloat(), optDouble("y").toFloat(), optDouble("g").toFloat())
}
