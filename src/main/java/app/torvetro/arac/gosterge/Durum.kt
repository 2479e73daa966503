package app.torvetro.arac.gosterge

internal data class Durum(
    val kaynak: String,
    val ekran: Int,
    val w: Int,
    val h: Int,
    val hata: String,
    val hedefler: Set<String>,
    val paketler: Map<String, String>,
    val bilgiVar: Boolean,
    val bagli: Map<String, String>,
    val icerikW: Int,
    val icerikH: Int,
    val icerikOlculdu: Boolean,
    val ortaIstek: Int,
) {
    /**
     * True only for a positive display id whose kaynak is in CarPlatforms.packageFor.
     */
    val isSourceAllowed: Boolean
        get() = ekran > 0 && kaynak in CarPlatforms.packageFor

    /**
     * Content size wins over display size. For example, icerikW=1920 and icerikH=720 gives 2.67.
     * Null when neither pair is positive, so there is no divide by zero.
     */
    fun getAspectRatio(): Float? =
        when {
            icerikW > 0 && icerikH > 0 -> icerikW.toFloat() / icerikH
            w > 0 && h > 0 -> w.toFloat() / h
            else -> null
        }
}
