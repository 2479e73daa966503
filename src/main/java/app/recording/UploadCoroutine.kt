package app.recording

import app.sync.ClipSession
import app.sync.VehicleCloudClient

/**
 * Sends the raw bytes with the session key, allowing up to 60 seconds.
 */
suspend fun uploadCoroutine(
    url: String,
    body: ByteArray,
    settings: ClipSession,
) = VehicleCloudClient.uploadBytes(
    url = url,
    body = body,
    contentType = "application/octet-stream",
    key = settings.key,
    timeoutMs = 60000,
)
