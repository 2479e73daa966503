package ekran

import app.trip.CarSnapshot
import app.trip.ChargeReading

/** When the app may take the screen, judged from the latest car readings. */
object EkranKurallari {
    /** Readings older than this (ms) say nothing about the car now. */
    private const val TAZE_MS = 120_000L

    /**
     * [EkranModu.TAM_EKRAN] is allowed only while the car stands: power off, or gear P at a speed
     * below 0.5, from readings at most two minutes old. Without such readings it is not allowed.
     */
    fun izinli(mod: EkranModu, anlik: CarSnapshot?): Boolean {
        if (anlik == null) return false
        val simdi = System.currentTimeMillis()
        fun taze(anahtar: String): Boolean {
            val zaman = anlik.measureTimes[anahtar] ?: return false
            return simdi - zaman in 0..TAZE_MS
        }
        return when (mod) {
            EkranModu.TAM_EKRAN -> {
                val guc = anlik.readValue("bodywork.getPowerLevel")
                if (guc != null && taze("bodywork.getPowerLevel") && guc < 0.5) return true
                val hiz = anlik.readValue("speed.getCurrentSpeed")
                anlik.gearboxAutoMode() == ChargeReading.P && taze("gearbox.getGearboxAutoModeType") &&
                    hiz != null && taze("speed.getCurrentSpeed") && hiz < 0.5
            }
        }
    }
}
