package app.actions

import android.content.Context
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

// Client side of the SIM package query (VeriKullanimi.refreshDataUsage). The operator's server stays
// outside this project; its address comes from the "torvetro.simSunucu" setting. Only the fields
// the caller passes are sent, and only the fields it reads are parsed.

/** Form gövdesi: sıra, VIN, ICCID ve rastgele sayı. */
internal fun buildUsageRequest(sequence: Long, vin: String, iccid: String, nonce: Int): String =
    listOf("sequence" to sequence.toString(), "vin" to vin, "iccid" to iccid, "nonce" to nonce.toString())
        .joinToString("&") { (ad, deger) -> ad + "=" + URLEncoder.encode(deger, "UTF-8") }

@Volatile
private var simIstemcisi: OkHttpClient? = null

/** Sorgular için paylaşılan istemci; sistemin güvendiği sertifikalarla, 15 sn zaman aşımıyla. */
@Synchronized
internal fun getTrustedClient(context: Context): OkHttpClient =
    simIstemcisi ?: OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()
        .also { simIstemcisi = it }

/**
 * Yanıtı paket sonucuna çevirir. Paket alanları yoksa ya da gövde JSON değilse hata döner;
 * sunucunun tanı kodu her durumda taşınır.
 */
internal fun parseStatus(govde: String): PacketResult {
    val json = runCatching { JSONObject(govde) }.getOrNull() ?: return PacketResult(error = "bicim")
    val tani = json.optString("diagnosisCode").ifEmpty { null }
    val veri = json.optJSONObject("data") ?: json
    fun uzun(ad: String): Long? = if (veri.has(ad) && !veri.isNull(ad)) veri.optLong(ad) else null
    val paket = DataPacket(
        totalBytes = uzun("totalBytes"),
        usedBytes = uzun("usedBytes"),
        remainingBytes = uzun("remainingBytes"),
        packageName = veri.optString("packageName").ifEmpty { null },
        bydTime = veri.optString("time").ifEmpty { null },
    )
    if (paket.totalBytes == null && paket.usedBytes == null && paket.remainingBytes == null) {
        return PacketResult(error = json.optString("error").ifEmpty { "paketYok" }, diagnosisCode = tani)
    }
    return PacketResult(packet = paket, diagnosisCode = tani)
}
