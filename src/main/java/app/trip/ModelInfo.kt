package app.trip

import app.input.localize
import app.torvetro.arac.veri.AracKimligi

data class ModelInfo(
    val marka: String = "BYD",
    val model: String = "",
    val donanim: String = "",
    val apiKod: Int? = null,
    val boya: String = "",
    val algilananModel: String? = null,
) {
    /**
     * The detected model, when present, takes precedence over the chosen one.
     */
    val modelName: String get() = algilananModel ?: model

    /** The model the car is known as (detected, else chosen); blank while none is set. */
    fun identifier(): String = modelName

    /** The car's paint key (boya), as the brand colour check reads it. */
    val color: String get() = boya

    /** The car's title as shown (model and trim level, or "not chosen"). */
    fun displayName(): String = describe()
    fun describe(): String {
        if (modelName.isNullOrBlank()) return localize("ak.secilmedi")
        val model = AracKimligi.modelAdi(modelName)
        val level = donanim.trim().let { raw ->
            if (raw.isEmpty()) "" else {
                val first = TextNormalizer.normalizeKey(raw)
                // First level that matches exactly, or contains the input's letters in order
                // while being at most 3 characters longer.
                val matched = TextNormalizer.keywords.firstOrNull { level ->
                    val text = TextNormalizer.normalizeKey(level)
                    if (text == first) return@firstOrNull true
                    // Checks that the input key is a subsequence of the level key. For example,
                    // "abcd" matches "abxcd": all letters appear in order, the lengths differ by
                    // 1, and the input has at least 4 characters.
                    var cursor = 0
                    for (character in text) {
                        if (cursor < first.length && character == first[cursor]) cursor++
                    }
                    cursor == first.length && text.length - first.length <= 3 && first.length >= 4
                }
                // With no match, the trimmed input is shown as it is.
                matched ?: raw
            }
        }
        // Blank parts are dropped, so a missing model or level leaves no double spaces.
        return listOf(marka, model, level).filter { !it.isNullOrBlank() }.joinToString(" ")
    }
}
