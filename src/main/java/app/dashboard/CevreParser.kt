/*
 * Decodes a compact JSON environment message into a KadranCevre and maps line types to small
 * indexes. All decoding in parseEnvironment sits inside runCatching, so any malformed field yields
 * null instead of throwing.
 */
package app.dashboard

import app.torvetro.arac.byd.CevreCozucu
import org.json.JSONObject

internal object CevreParser {
    fun parseEnvironment(m: JSONObject): KadranCevre? = runCatching {
        val h = m.optJSONArray("h")
        val hedef = buildList {
            for (i in 0 until (h?.length() ?: 0)) {
                val row = h!!.getJSONArray(i)
                // Rows whose place or type index falls outside the enum ranges are skipped without
                // failing the message.
                val yer = CevreCozucu.Yer.entries.getOrNull(row.getInt(0)) ?: continue
                val tur = CevreCozucu.Tur.entries.getOrNull(row.getInt(1)) ?: continue
                // Columns 2 and 3 are tenths, so 35 becomes 3.5f; column 4 is true only when
                // exactly 1.
                add(CevreCozucu.Hedef(yer, tur, row.getInt(2) / 10f, row.getInt(3) / 10f, row.getInt(4) == 1))
            }
        }
        // b is a bit field whose bits 1, 2, 4, 8, 0x10 and 0x20 become six booleans. ls and rs
        // outside 0..2 fall back to 0, and e, when present, is divided by 100000.
        val b = m.optInt("b")
        KadranCevre(
            hedef, m.optInt("ls").takeIf { it in 0..2 } ?: 0, m.optInt("rs").takeIf { it in 0..2 } ?: 0,
            (b and 1) != 0, (b and 2) != 0, (b and 4) != 0, (b and 8) != 0,
            if (m.has("e")) m.getInt("e") / 100000f else null,
            (b and 0x10) != 0, (b and 0x20) != 0
        )
    }.getOrNull()

    /**
     * DUZ maps to 1 and KESIKLI to 2; null or any other type gives 0.
     */
    fun lineTypeIndex(c: CevreCozucu.Parca.Cizgi?) = when (c?.tip) {
        CevreCozucu.CizgiTipi.DUZ -> 1
        CevreCozucu.CizgiTipi.KESIKLI -> 2
        else -> 0
    }
}
