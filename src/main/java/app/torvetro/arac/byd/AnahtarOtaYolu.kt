/*
 * Recognises raw OTA postEvent calls by name, a four-entry argument array, device id AYGIT, event
 * code OLAY and a byte-array payload; any mismatch or a null argument array returns false.
 */
package app.torvetro.arac.byd

object AnahtarOtaYolu {
    const val AYGIT = 0x0408

    const val SINIF = "android.hardware.bydauto.ota.BYDAutoOtaDevice"

    const val OLAY = -1728053218

    // OTA aygıtına gelen ham postEvent çağrısını tanır.
    fun hamOlayMi(ad: String, arg: Array<Any?>?): Boolean =
        ad == "postEvent" &&
            arg != null &&
            arg.size == 4 &&
            arg[0] == AYGIT &&
            arg[1] == OLAY &&
            arg[2] is ByteArray
}
