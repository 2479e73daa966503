package app.climate.util

import android.net.wifi.WifiManager

/**
 * Ağ adını gösterilecek biçime getirir: WifiInfo'nun eklediği tırnakları atar; boş ad ya da
 * sistemin "bilinmiyor" değeri null verir.
 */
fun sanitizeSsid(ssid: String?): String? {
    val ad = ssid?.trim()?.removeSurrounding("\"") ?: return null
    return ad.takeIf { it.isNotBlank() && it != WifiManager.UNKNOWN_SSID }
}
