/*
 * Uploads a byte body as application/octet-stream through VehicleCloudClient.cloudInstance,
 * passing the session key as token and a 60000 ms timeout.
 */
package app.recording

import app.sync.ClipSession
import app.sync.VehicleCloudClient

suspend fun uploadCoroutine(
    url: String,
    body: ByteArray,
    settings: ClipSession,
) = VehicleCloudClient.cloudInstance.uploadBytes(
    path = url,
    bytes = body,
    contentType = "application/octet-stream",
    token = settings.key,
    timeoutMs = 60000,
)
