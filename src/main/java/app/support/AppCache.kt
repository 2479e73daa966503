package app.support

import android.content.Context
import android.content.pm.PackageManager
import android.os.PowerManager
import android.provider.Settings

/** Canlı akışın sürmesi için gereken izin ve ısı koşullarının okunması. */
object AppCache {

    /** Tek bir çalışma zamanı izni verilmiş mi. */
    fun izinVar(context: Context, izin: String): Boolean =
        context.checkSelfPermission(izin) == PackageManager.PERMISSION_GRANTED

    /** Temel izin: akış kaplamasının diğer uygulamaların üstünde çizilebilmesi. */
    fun temelIzinVar(context: Context): Boolean = Settings.canDrawOverlays(context)

    /** Cihaz ciddi ya da daha kötü ısı kısıtındaysa true. */
    fun termalKisitli(context: Context): Boolean =
        DeviceStateCache.getThermalStatus(context) >= PowerManager.THERMAL_STATUS_SEVERE
}
