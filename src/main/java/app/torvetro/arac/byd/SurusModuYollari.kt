/*
 * Describes how each drive-mode command type is carried out. plan maps a type string to an
 * operation field name, a drive config value, a property value and an ordered list of paths to
 * try. The packet builders copy one shared template, and basarili turns a call's return value into
 * success.
 */
package app.torvetro.arac.byd

object SurusModuYollari {

    const val PAKET_AYGIT = 1048
    const val PAKET_OZELLIK = -1442840546
    const val OZELLIK_1 = 0x4BE00010
    const val OZELLIK_2 = 0x0F4000A8

    // Basma/bırakma paketi şablonu; basmada hedefe göre tek bayt işaretlenir.
    private val SABLON = byteArrayOf(
        0x00, 0x00, 0x04, 0xA9.toByte(), 0x00, 0x02, 0x07, 0x00,
        0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
    )

    /**
     * surusAyari and ozellikDegeri are null only for snow, whose plan uses the Operasyon path
     * alone.
     */
    data class Plan(
        val operasyonAlani: String,
        val surusAyari: Int?,
        val ozellikDegeri: Int?,
        val yollar: List<Yol>,
    )

    sealed class Yol(val ad: String) {
        object Operasyon : Yol("setOperationMode")
        object SurusAyari : Yol("setDriveConfig")
        // The name is built from the lowercase hex of the id, so Ozellik(0x0F4000A8).ad is
        // "set:0xf4000a8".
        class Ozellik(val kimlik: Int) : Yol("set:0x${Integer.toHexString(kimlik)}")
    }

    fun plan(tur: String): Plan? {
        val ozellikler = listOf(Yol.Ozellik(OZELLIK_1), Yol.Ozellik(OZELLIK_2))
        // Normal puts Operasyon before SurusAyari, while Eco and Sport put SurusAyari first. The
        // two property paths always come last, and an unknown type gives null.
        return when (tur) {
            "surusEco" -> Plan(
                "ENERGY_OPERATION_ECONOMY", 2, 3,
                listOf(Yol.SurusAyari, Yol.Operasyon) + ozellikler,
            )
            "surusNormal" -> Plan(
                "ENERGY_OPERATION_NORMAL", 1, 1,
                listOf(Yol.Operasyon, Yol.SurusAyari) + ozellikler,
            )
            "surusSpor" -> Plan(
                "ENERGY_OPERATION_SPORT", 3, 2,
                listOf(Yol.SurusAyari, Yol.Operasyon) + ozellikler,
            )
            "surusKar" -> Plan("ENERGY_OPERATION_SNOW", null, null, listOf(Yol.Operasyon))
            else -> null
        }
    }

    fun basmaPaketi(hedef: Int): ByteArray? {
        // Each branch works on a clone so the shared template is never changed. Target 1 sets
        // index 7 to 0x20, target 3 sets index 9 to 0x80, and any other target yields null.
        val paket = when (hedef) {
            1 -> SABLON.clone().also { it[7] = 0x20.toByte() }
            3 -> SABLON.clone().also { it[9] = 0x80.toByte() }
            else -> null
        } ?: return null
        return paket
    }

    /**
     * The release packet is the template copied unchanged.
     */
    fun birakmaPaketi(): ByteArray = SABLON.clone()

    /**
     * A Boolean is taken as is, and a number counts as success only when it is zero (0 gives true,
     * -1 gives false); null and other types count as failure.
     */
    fun basarili(donus: Any?): Boolean = when (donus) {
        is Boolean -> donus
        is Number -> donus.toInt() == 0
        else -> false
    }
}
