package app.recording

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

/** Saglayicilarin son bilinen konumlarindan en yenisini okur. */
object LocationSource {
    private val providers = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER)

    private fun hasPermission(context: Context): Boolean =
        context.checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            context.checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun lastLocation(context: Context): GeoLocation? {
        if (!hasPermission(context)) return null
        val manager = context.getSystemService(LocationManager::class.java) ?: return null
        val newest = providers.mapNotNull { p ->
            runCatching { manager.getLastKnownLocation(p) }.getOrNull()
        }.maxByOrNull { it.time } ?: return null
        return GeoLocation(newest.latitude, newest.longitude, newest.accuracy, newest.provider ?: "-", newest.time)
    }

    /** Konum neden yok: "izin" (izin verilmemis), "kapali" (konum kapali) ya da "yok". */
    fun missingReason(context: Context): String {
        if (!hasPermission(context)) return "izin"
        val manager = context.getSystemService(LocationManager::class.java) ?: return "yok"
        if (!manager.isLocationEnabled) return "kapali"
        return "yok"
    }
}
