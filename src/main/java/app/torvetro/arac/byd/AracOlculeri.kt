/*
 * Maps a model name to fixed length measurements. olcu derives each model's Olcu from overall
 * length and a rear-axle figure, and icin selects one by trimmed, case-insensitive name, falling
 * back to VARSAYILAN.
 */
package app.torvetro.arac.byd

/**
 * Modele özel araç boyutları (metre): ön referans noktası, burun ve kuyruk uzunlukları.
 */
object AracOlculeri {

    data class Olcu(
        val onReferansM: Float,
        val burunM: Float,
        val kuyrukM: Float
    )

    /**
     * Nose and tail each get half the length, and the front reference adds that half to the
     * rear-axle figure. For Seal, 4.80 / 2 = 2.40 and 1.398 + 2.40 = 3.798.
     */
    private fun olcu(boyM: Float, arkaAksM: Float): Olcu {
        val yarimBoy = boyM / 2f
        return Olcu(arkaAksM + yarimBoy, yarimBoy, yarimBoy)
    }

    val VARSAYILAN = Olcu(3.80f, 2.30f, 2.30f)

    private val ATTO2 = olcu(boyM = 4.31f, arkaAksM = 1.345f)
    private val DOLPHIN = olcu(boyM = 4.29f, arkaAksM = 1.375f)
    private val ATTO3 = olcu(boyM = 4.455f, arkaAksM = 1.38f)
    private val SEAL_U_DMI = olcu(boyM = 4.775f, arkaAksM = 1.361f)
    private val SEAL_U = olcu(boyM = 4.785f, arkaAksM = 1.364f)
    private val SEAL = olcu(boyM = 4.80f, arkaAksM = 1.398f)
    private val SEALION7 = olcu(boyM = 4.83f, arkaAksM = 1.405f)
    private val HAN = olcu(boyM = 4.995f, arkaAksM = 1.383f)

    fun icin(model: String?): Olcu {
        val ad = model?.trim().orEmpty()
        // The exact "Seal U DM-i" check must come before the "Seal U" prefix, or DM-i names would
        // get SEAL_U. Null becomes empty and reaches VARSAYILAN.
        return when {
            ad.equals("Atto 2", ignoreCase = true) -> ATTO2
            ad.equals("Atto 3", ignoreCase = true) -> ATTO3
            ad.equals("Dolphin", ignoreCase = true) -> DOLPHIN
            ad.equals("Han", ignoreCase = true) -> HAN
            ad.equals("Sealion 7", ignoreCase = true) -> SEALION7
            ad.equals("Seal U DM-i", ignoreCase = true) -> SEAL_U_DMI
            ad.startsWith("Seal U", ignoreCase = true) -> SEAL_U
            ad.equals("Seal", ignoreCase = true) -> SEAL
            else -> VARSAYILAN
        }
    }
}
