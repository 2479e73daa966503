/*
 * Helpers for a peer-to-peer transfer channel. buildPacket frames payloads behind a 12-byte
 * header, and errorPacket reuses it with type 3 to send a short JSON error. parseIceServers turns
 * a JSON server list into MediaGroup entries, keeping only usable STUN and TURN URLs.
 * findSelectedPair and candidateTypeCode read connection statistics to find the active candidate
 * pair and reduce candidate types to one letter. The regexes validate identifiers and pull the
 * type out of candidate lines.
 */
package app.transfer

import java.nio.ByteBuffer
import org.json.JSONArray
import org.json.JSONObject

object RtcUtil {
    val menuKeys = listOf(
        "liste", "kapak", "oynat", "indir", "uyumlu", "arsiv", "kanit",
        "arsivsil", "etiketli", "onizleme", "takip", "ekran"
    )

    /**
     * matches() is used with this, so the whole string must be exactly 32 lowercase hex
     * characters.
     */
    val hexIdPattern = Regex("[0-9a-f]{32}")
    /**
     * Exactly 43 characters drawn from the URL-safe base64 alphabet.
     */
    val base64KeyPattern = Regex("[A-Za-z0-9_-]{43}")
    /**
     * Group 1 captures the candidate type that follows "typ", for example host or relay.
     */
    val candidatePattern = Regex("a=candidate:\\S+ \\d+ \\S+ \\d+ \\S+ \\d+ typ (\\w+).*")

    fun buildPacket(
        tur: Int,
        istek: Int,
        ofset: Long,
        yuk: ByteArray = ByteArray(0),
        ofsetKonum: Int = 0,
        uzunluk: Int = yuk.size
    ): ByteArray {
        // Type must be 1 to 3, the request id must fit in 16 unsigned bits, and the offset must
        // fit in 32 unsigned bits. The payload slice must lie inside yuk and be at most 16000
        // bytes.
        require(tur in 1..3) { "tur" }
        require(istek in 0..65535) { "istek" }
        require(ofset in 0..0xFFFF_FFFFL) { "ofset" }
        require(ofsetKonum >= 0 && uzunluk >= 0 && uzunluk <= 16000 && ofsetKonum + uzunluk <= yuk.size) { "yuk" }

        // 12-byte header: type, reserved byte, request id, offset, payload length
        val buffer = ByteBuffer.allocate(uzunluk + 12)
        buffer.put(tur.toByte())
        buffer.put(0)
        // toShort keeps the low 16 bits, so request 65535 is written as FF FF; ByteBuffer writes
        // big-endian by default.
        buffer.putShort(istek.toShort())
        // Offset 0xFFFFFFFF becomes int -1 but is written as the same four FF bytes.
        buffer.putInt(ofset.toInt())
        buffer.putInt(uzunluk)
        // Copies only bytes ofsetKonum up to ofsetKonum + uzunluk; a 100-byte slice yields a
        // 112-byte packet.
        buffer.put(yuk, ofsetKonum, uzunluk)
        return buffer.array()
    }

    fun parseIceServers(source: JSONArray?): List<MediaGroup> {
        if (source == null) return emptyList()

        val result = mutableListOf<MediaGroup>()
        // At most the first 8 entries are examined, and entries that are not objects are skipped.
        val limit = minOf(source.length(), 8)
        for (i in 0 until limit) {
            val server = source.optJSONObject(i) ?: continue
            val rawUrls = server.opt("urls")
            // urls may be an array or a single string; empty strings are dropped. Only stun:,
            // turn: and turns: URLs are kept, at most 10 per server.
            val urls = when (rawUrls) {
                is JSONArray -> {
                    val values = ArrayList<String>()
                    for (j in 0 until rawUrls.length()) {
                        rawUrls.optString(j).takeIf { it.isNotEmpty() }?.let { values.add(it) }
                    }
                    values
                }
                is String -> listOf(rawUrls)
                else -> emptyList()
            }.filter { it.startsWith("stun:") || it.startsWith("turn:") || it.startsWith("turns:") }.take(10)

            if (urls.isEmpty()) continue

            val username = server.optString("username").takeIf { it.isNotEmpty() }
            val credential = server.optString("credential").takeIf { it.isNotEmpty() }
            // TURN servers are unusable without both credentials
            if (urls.any { it.startsWith("turn") } && (username == null || credential == null)) continue

            result.add(MediaGroup(username, credential, urls))
        }
        return result
    }

    @JvmStatic
    fun isHexId(kod: String): Boolean {
        return kod.matches(hexIdPattern)
    }

    fun findSelectedPair(stats: ArrayList<RequestConfig>): Pair<RequestConfig, RequestConfig?>? {
        // Stats are indexed by their method field; on duplicates the later entry wins.
        val statsById = buildMap(stats.size) {
            stats.forEach { put(it.method, it) }
        }

        // Prefers the pair id named by the transport stat, and otherwise falls back to the first
        // succeeded pair marked nominated or selected.
        val selectedId = stats.firstOrNull { it.url == "transport" && it.headers.get("selectedCandidatePairId") is String }
            ?.headers?.get("selectedCandidatePairId") as String?
        val pair = statsById[selectedId]
            ?: stats.firstOrNull {
                it.url == "candidate-pair" &&
                    it.headers.get("state") == "succeeded" &&
                    (it.headers.get("nominated") == true || it.headers.get("selected") == true)
            }
            ?: return null

        // No result without a local candidate; the remote candidate may be missing.
        val local = statsById[pair.headers["localCandidateId"] as? String] ?: return null
        val remote = statsById[pair.headers["remoteCandidateId"] as? String]
        return local to remote
    }

    fun candidateTypeCode(candidate: RequestConfig): String {
        return when (candidate.headers.get("candidateType")) {
            "host" -> "h"
            "srflx" -> "s"
            "prflx" -> "p"
            "relay" -> "r"
            else -> "-"
        }
    }

    fun errorPacket(istek: Int, mesaj: String): ByteArray {
        // The message is cut to 40 characters and sent as a type 3 packet with offset 0.
        val text = JSONObject().put("hata", mesaj.take(40)).toString()
        return buildPacket(3, istek, 0, text.toByteArray())
    }
}
