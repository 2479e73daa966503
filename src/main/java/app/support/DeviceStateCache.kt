/*
 * Caches permission and overlay checks for five seconds of elapsed realtime, and keeps the device
 * thermal status current through a one-time PowerManager listener. Both permission caches share
 * one lock on permissionCache, so clearCaches empties them while no cached read is running.
 * Thermal reads first try to register the listener. Until that succeeds, each call queries
 * PowerManager directly.
 */
package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.os.SystemClock
import android.provider.Settings
import java.util.HashMap

object DeviceStateCache {
    /**
     * Maps each permission name to its last result and the elapsedRealtime stamp when it was read.
     */
    val permissionCache = HashMap<String, Pair<Boolean, Long>>()
    var overlayCache: Pair<Boolean, Long>? = null
    private const val DEVICE_STATE_CACHE_TTL_MS = 5_000L
    /**
     * -1 means no value has been read yet, and getThermalStatus then asks PowerManager directly.
     */
    @Volatile var thermalStatus: Int = -1
    @Volatile var thermalListenerRegistered = false

    fun hasPermissionCached(context: Context, permission: String): Boolean = synchronized(permissionCache) {
        val now = SystemClock.elapsedRealtime()
        // An entry read at 1000 ms still answers at 5999 ms and is refreshed at 6000 ms. The
        // return leaves the whole function while the lock is still held.
        permissionCache[permission]?.takeIf { now - it.second < DEVICE_STATE_CACHE_TTL_MS }?.let { return it.first }
        val granted = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        permissionCache[permission] = granted to now
        granted
    }

    fun canDrawOverlaysCached(context: Context): Boolean = synchronized(permissionCache) {
        val now = SystemClock.elapsedRealtime()
        overlayCache?.takeIf { now - it.second < DEVICE_STATE_CACHE_TTL_MS }?.let { return it.first }
        // A check that throws is cached as false for the full five seconds, the same as a real
        // denial.
        runCatching { Settings.canDrawOverlays(context) }.getOrDefault(false).also { overlayCache = it to now }
    }

    fun clearCaches() = synchronized(permissionCache) {
        permissionCache.clear(); overlayCache = null
    }

    /** Termal durumu döndürür; ilk çağrıda dinleyici kaydedilir, sonra dinleyicinin tuttuğu değer kullanılır. */
    fun getThermalStatus(context: Context): Int {
        // The volatile flag is checked twice around the lock, so only one thread at a time tries
        // to register and none tries after registration succeeds.
        if (!thermalListenerRegistered) {
            synchronized(this) {
                if (!thermalListenerRegistered) {
                    val powerManager = context.applicationContext.getSystemService(PowerManager::class.java)
                    if (powerManager != null) {
                        Result.runCatching {
                            thermalStatus = powerManager.currentThermalStatus
                            powerManager.addThermalStatusListener(PowerManager.OnThermalStatusChangedListener { status -> thermalStatus = status })
                            // The flag is set last, so if reading or registering throws, it stays
                            // false and the next call tries again.
                            thermalListenerRegistered = true
                        }
                    }
                }
            }
        }
        return thermalStatus.takeIf { it >= 0 } ?: Result.runCatching {
            context.getSystemService(PowerManager::class.java).currentThermalStatus
        }.getOrDefault(PowerManager.THERMAL_STATUS_NONE)
    }

    /**
     * For example, LIGHT (1) gives false, while MODERATE (2) and above give true.
     */
    fun isThermallyThrottled(context: Context): Boolean = getThermalStatus(context) >= PowerManager.THERMAL_STATUS_MODERATE

    /** The device's heat level as PowerManager's thermal status (0 none .. 6 shutdown). */
    fun temperature(context: Context): Int = getThermalStatus(context)

    val shared: DeviceStateCache get() = this

    fun canShowOverlay(context: Context): Boolean = canDrawOverlaysCached(context)
}
