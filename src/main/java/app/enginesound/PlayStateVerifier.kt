/*
 * Runnable that reads the player's play state through reflection and posts an event marking a
 * media command as confirmed or not, with its operation, mode, action and before/after states.
 */
package app.enginesound

import app.telemetry.RecognitionUploader

// Medya komutundan sonra oynaticinin calma durumunu okuyup komutun etkisini kaydeder.
class PlayStateVerifier(
    val action: Int,
    val playStates: Pair<Int, Int>,
    val operation: String,
    val mode: Int,
    val playerClass: Class<*>,
    val player: Any?
) : Runnable {
    override fun run() {
        // A failed reflective call yields -1, which forces the unconfirmed status.
        val after = runCatching { (playerClass.getMethod("getPlayState").invoke(player) as Number).toInt() }.getOrDefault(-1)
        val pauseAction = runCatching { playerClass.getField("ACTION_PAUSE").getInt(null) }.getOrDefault(2)
        // A pause counts as confirmed when the new state differs from playStates.second; any other
        // action when it equals it.
        val verified = if (action == pauseAction) after != playStates.second else after == playStates.second
        val status = if (after >= 0 && verified) "dogrulandi" else "dogrulanamadi"
        RecognitionUploader.postEvent("komut.medya", "komut", "bilgi", hash = status, zarfMesaj = "islem=$operation mod=$mode eylem=$action once=${playStates.first} sonra=$after")
    }
}
