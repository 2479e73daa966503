package app.sync

// GPS yüksekliği ölçümü (metre + dikey doğruluk + zaman)

data class GpsAltitude(val metres: Double, val verticalAccuracyMetres: Double?, val timeMs: Long) {
    /**
     * A missing vertical accuracy prints as "dikeyDogrulukMetre=null".
     */
    override fun toString(): String =
        "GpsYuksekligi(metre=$metres, dikeyDogrulukMetre=$verticalAccuracyMetres, zamanMs=$timeMs)"
}
