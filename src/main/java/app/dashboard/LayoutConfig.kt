package app.dashboard

import androidx.compose.ui.geometry.Rect

/**
 * The optional dashboard features that are turned on ("tabela" speed-limit sign, "ok" ready row).
 * The default boxes are those of the wide layout in buildLayout ("levha", "hazir").
 */
class LayoutConfig(val enabled: Set<String>) {

    fun isEnabled(feature: String): Boolean = feature in enabled

    companion object {
        val defaultLevha = Rect(1236f, 206f, 1340f, 310f)
        val defaultHazir = Rect(266f, 662f, 440f, 686f)
    }
}
