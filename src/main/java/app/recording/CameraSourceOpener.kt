package app.recording

import app.telemetry.RecognitionUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.CameraSourceOpener(receiver: CameraHub, changeId: Int) {
    Recording.mutex.withLock {
        // Gives up if another session replaced this one while waiting for the lock. Only "avm:"
        // sources are reopened.
        if (Recording.currentSession !== receiver) return
        if (!receiver.source.startsWith("avm:")) return
        // The encoder is stopped before restarting on the current texture. A failure is reported
        // as an error, success as a warning.
        val result = runCatching {
            receiver.encoder.stop()
            val texture = receiver.textureHelper.surfaceTexture
            receiver.encoder.start(texture)
            receiver.restart()
        }
        val failed = result.isFailure
        runCatching {
            RecognitionUploader.postEvent("kamera.kaynakOldu", "kayit", if (failed) "hata" else "uyari", hataKodu = result.exceptionOrNull()?.javaClass?.simpleName, hash = "olay" + changeId, zarfMesaj = "yenidenAcildi=" + !failed + " kaynak=" + receiver.source, pin = 60_000L)
        }
    }
}
