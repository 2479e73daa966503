package app.rssi.observer

import app.automation.CooldownAction

/** Otomasyon kurallarının paylaşılan ayarları ve yardımcı kontrolleri. */
object AutomationRules {
    @Volatile
    var ignoredDevices: Set<String> = emptySet()
    @Volatile
    var zone: String? = null

    /**
     * Updates the mark for kod first. Returns true only if the mark is 0–29 999 ms old and current
     * is exactly 0.0; an expired mark is removed.
     */
    fun throttle(kod: String, action: CooldownAction, now: Long, sonYanlis: HashMap<String, Long>, current: Double?): Boolean {
        when (action) {
            CooldownAction.Clear -> sonYanlis.remove(kod)
            CooldownAction.Mark -> sonYanlis[kod] = now
            CooldownAction.Keep -> Unit
        }
        val last = sonYanlis[kod] ?: return false
        if (now - last !in 0..29_999L) {
            sonYanlis.remove(kod)
            return false
        }
        return current == 0.0
    }

    fun placeReason(config: ScanConfig, hour: Int, timeSinceStarted: Long?, atHomeDeviceConnected: () -> Boolean): String? {
        // No reason applies until the session has run at least 10 minutes.
        if (timeSinceStarted == null || timeSinceStarted < 10 * 60_000L) return null
        // Equal start and end hours disable the night window.
        if (config.nightMode && config.nightStartMin != config.nightEndMin) {
            val inside = if (config.nightStartMin < config.nightEndMin) {
                hour in config.nightStartMin until config.nightEndMin
            } else {
                // The window wraps midnight: start 22, end 6 covers hours 22–23 and 0–5.
                hour >= config.nightStartMin || hour < config.nightEndMin
            }
            if (inside) return "gece"
        }
        if (config.atHome && atHomeDeviceConnected()) return "evde"
        return null
    }
}
