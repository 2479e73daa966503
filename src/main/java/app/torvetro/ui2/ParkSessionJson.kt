package app.torvetro.ui2

import app.trip.ParkSession
import org.json.JSONObject

/** ParkSession.toJson çıktısını geri okur; JSONObject.NULL okumalar null olur. */
fun JSONObject.parseSession(): ParkSession {
    fun sayi(ad: String): Double? = if (isNull(ad)) null else getDouble(ad)
    return ParkSession(
        getString("durum"),
        getLong("baslangicMs"),
        getLong("bitisMs"),
        sayi("baslangicDoluluk"),
        sayi("bitisDoluluk"),
        sayi("baslangicKwh"),
        sayi("bitisKwh"),
        getInt("bayrak"),
        getString("bitisNedeni"),
    )
}
