package app.automation

/**
 * Bir adımın sonuçlanmasını engelleyen durum. [toKey] engelin anahtarını üretir; [isRuleType]
 * "kosul", "veri" ve "konum" türleri için true döner.
 */
data class Obstacle(
    val type: String,
    val field: String? = null,
    val operation: String? = null,
    val target: String? = null,
    val readValue: String? = null
) {
    /**
     * Any other type, or a null field, collapses to the type alone, so such obstacles share one
     * key.
     */
    fun toKey(): String = when {
        // Null parts print as "null" inside the key.
        type == "kosul" && field != null -> "kosul:$field:$operation:$target:$readValue"
        type == "veri" && field != null -> "veri:$field"
        else -> type
    }
    val isRuleType get() = type == "kosul" || type == "veri" || type == "konum"

    override fun toString() =
        "Engel(tur=$type, alan=$field, islem=$operation, hedef=$target, okunan=$readValue)"
}
