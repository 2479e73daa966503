package app.torvetro.arac.byd

import android.content.Context

/**
 * Merkezi kilit komutuna yerel izin: yalnız araç parktayken (vites P, hız 0, kapı kapalı) verilir.
 * Karar, komutun [kaynak]ı ve yönüyle ([kilitle]) yerel kontrol günlüğüne yazılır.
 */
fun YerelKontrol.merkeziKilitIzin(kaynak: String, context: Context, kilitle: Boolean): Boolean {
    val izin = YerelOturumKurallari.parkta(anlik(context))
    log(context, "Merkezi kilit ${if (kilitle) "kilitle" else "ac"}: ${if (izin) "izin" else "engellendi"} kaynak=$kaynak")
    return izin
}
