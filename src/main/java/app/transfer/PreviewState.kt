/*
 * Holds one preview status and serialises it as a JSON event tagged "onizleme"; equals is still
 * generated from all four fields.
 */
package app.transfer

data class OnizlemeDurumu(
    val durum: String,
    val neden: String?,
    val konumMs: Long,
    val sureMs: Long,
) {
    fun toJson(): org.json.JSONObject = org.json.JSONObject().apply {
        put("e", "onizleme")
        put("durum", durum)
        put("konumMs", konumMs)
        put("sureMs", sureMs)
        // The reason key is left out entirely when the reason is null.
        if (neden != null) put("neden", neden)
    }

    // hashCode ve toString, kurucu sırasından farklı olarak neden alanını sona koyar.
    override fun hashCode(): Int {
        // Uses the same four fields as the generated equals, so equal objects always hash equally.
        var result = durum.hashCode()
        result = result * 31 + konumMs.hashCode()
        result = result * 31 + sureMs.hashCode()
        result = result * 31 + (neden?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "OnizlemeDurumu(durum=$durum, konumMs=$konumMs, sureMs=$sureMs, neden=$neden)"
}
