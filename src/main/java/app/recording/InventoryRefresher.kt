package app.recording

import android.util.Log

class InventoryRefresher {
    suspend fun refresh() {
        // Rescan the cameras on every refresh request until the channel closes
        for (unused in CameraDiscovery.refreshChannel) {
            try {
                CameraDiscovery.scanCameras()
            } catch (e: Throwable) {
                Log.w("TorvetroKamera", "Envanter okunamadı: ".plus(e.javaClass.simpleName))
            }
        }
    }
}
