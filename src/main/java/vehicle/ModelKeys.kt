package vehicle

import app.torvetro.ui.PackManager

/** The key a car model's choices (paint, art pack) are stored under: its pack id ("Seal U" -> "seal-u"). */
object ModelKeys {
    fun key(model: String): String = PackManager.modelToId(model)
}
