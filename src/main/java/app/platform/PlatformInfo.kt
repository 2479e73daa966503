package app.platform

import android.content.Context
import app.recording.ReadyStatus
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.SistemBilgisi

/** Which car-data surface this unit reads through, as Sl7Telemetry.logPlatformInfo reports it. */
object PlatformInfo {
    /** "ts" when the TS adapter is there, else "yardimci" (the helper surface). */
    fun describe(context: Context): String =
        if (!Dilink5Yukleyici.tsYokMu(context.applicationContext)) "ts" else "yardimci"

    /**
     * [ReadyStatus] when a surface can be read (the TS adapter, the BYD SDK or the BYD fallback reader),
     * else the surface name of [describe].
     */
    fun status(context: Context): Any {
        val appContext = context.applicationContext
        val ready = !Dilink5Yukleyici.tsYokMu(appContext) ||
            SistemBilgisi.sinifVarMi("android.hardware.bydauto.BYDAutoFeatureIds") ||
            Dilink5Yukleyici.bydYedekMi(appContext)
        return if (ready) ReadyStatus else describe(context)
    }
}
