package app.recording

import org.json.JSONObject

/**
 * toJson stores stage as stage.code and cuts error to 80 chars. toString prints the full error and
 * stage's own text.
 */
data class ClipItem(
    val code: String,
    @JvmField val createdMs: Long,
    val size: Long,
    @JvmField val stage: KlipState,
    val requested: Boolean,
    val received: Long,
    val attempts: Int,
    val deferCount: Int,
    val nextMs: Long,
    val finishedMs: Long,
    val error: String,
    val retained: Boolean,
) {
    /** Sürum 2 biçiminde JSON; hata metni 80 karakterle sınırlanır. */
    fun toJson(): JSONObject = JSONObject()
        .put("surum", 2)
        .put("kod", code)
        .put("olusturmaMs", createdMs)
        .put("boyut", size)
        .put("asama", stage.code)
        .put("istendi", requested)
        .put("alinan", received)
        .put("deneme", attempts)
        .put("ertelemeSayisi", deferCount)
        .put("sonrakiMs", nextMs)
        .put("bitisMs", finishedMs)
        .put("hata", error.take(80))
        .put("korunan", retained)

    /** The upload step the job is at, as KlipUploader dispatches on it (its stage: BEKLIYOR, YUKLE, KAPAK, VERI). */
    fun phase(): KlipState = stage

    /**
     * Unlike toJson, this prints the error text untruncated.
     */
    override fun toString(): String =
        "KlipIsi(kod=$code, olusturmaMs=$createdMs, boyut=$size, asama=$stage, istendi=$requested, " +
            "alinan=$received, deneme=$attempts, ertelemeSayisi=$deferCount, sonrakiMs=$nextMs, " +
            "bitisMs=$finishedMs, hata=$error, korunan=$retained)"

    /**
     * The pattern matches only lowercase hex. Whole-string checks need matches(), because find()
     * would also accept 32 hex chars inside longer text.
     */
    companion object {
        /** 32 haneli küçük harf onaltılık dize. */
        val HEX32_PATTERN = Regex("[0-9a-f]{32}")
    }
}
