package app.sync

import org.json.JSONObject

/** Kayıtları gönderen; tek bir yolculuk kaydı reddedilirse negatif harcananKwh ve
 *  HIBRIT enerji kaynağını ayıklayıp bir kez yeniden deneyen yardımcı. */
class TripRecordSender(val tur: String, val plaka: String, val idToken: String) {

    suspend fun gonder(kayitlar: List<JSONObject>): Boolean {
        if (CloudSync.receipttGonder(tur, plaka, idToken, kayitlar)) return true
        // Only a single "yolculuk" record gets the cleaned retry; batches and other types fail at
        // once.
        if (tur != "yolculuk" || kayitlar.size != 1) return false
        val k = kayitlar[0]
        val v = k.optJSONObject("veri")
        // True only if harcananKwh is present, not null and below zero; a missing veri counts as
        // false.
        val negKwh = v?.let { it.has("harcananKwh") && !it.isNull("harcananKwh") && it.optDouble("harcananKwh", 0.0) < 0.0 } == true
        val hibrit = v?.optString("enerjiKaynagi") == "HIBRIT"
        if (!negKwh && !hibrit) return false
        // Negatif harcananKwh değerini boşaltıp HIBRIT enerji kaynağını çıkararak bir kez daha dene.
        val temizlenmis = JSONObject(k.toString())
        // veri exists here, since negKwh or hibrit needed it; edits go to a copy, leaving the
        // caller's record untouched.
        temizlenmis.getJSONObject("veri").let {
            if (negKwh) it.put("harcananKwh", JSONObject.NULL)
            if (hibrit) it.remove("enerjiKaynagi")
        }
        return CloudSync.receipttGonder(tur, plaka, idToken, listOf(temizlenmis))
    }
}
