package app.recording

/**
 * Kayıt nedenlerini arayüz gruplarına ve çeviri anahtarlarına dönüştürür.
 */
object ReasonGrouper {

    val REASON_TYPES = listOf(
        "aniFren", "nobet", "elle", "diger",
    )

    val REASON_SUBTYPES = listOf(
        "kisi", "hayvan", "arac", "hareket",
    )

    /**
     * Nedenlerden gruplar: türler [REASON_TYPES] sırasıyla, bilinmeyen türler "diger" sayılarak;
     * "nobet" grubunda nedenlerde geçen alt türler [REASON_SUBTYPES] sırasıyla listelenir.
     */
    fun buildReasonGroups(nedenler: List<Reason>): List<ReasonGroup> {
        // Unknown categories count as "diger", so that group appears even with no literal "diger"
        // reason.
        val turler = nedenler
            .map { if (REASON_TYPES.contains(it.category)) it.category else "diger" }
            .toSet()
        // Group order follows REASON_TYPES, not the input. The set removes duplicates, and empty
        // input gives an empty list.
        return REASON_TYPES.filter { it in turler }.map { type ->
            val altLer = if (type == "nobet") {
                // Subcategories not in REASON_SUBTYPES are dropped.
                REASON_SUBTYPES.filter { sub ->
                    nedenler.any { it.category == "nobet" && it.subCategory == sub }
                }
            } else emptyList()
            ReasonGroup(type, altLer)
        }
    }

    /**
     * Nedenin çeviri anahtarı:
     *  aniFren, elle   → kk.neden.<tür>
     *  nobet + subCategory ∈ {kisi,hayvan,arac,hareket} → kk.neden.nobet.<alt>
     *  diğer her şey   → kk.neden.diger
     */
    fun reasonKey(n: Reason): String {
        val tip = n.category
        if (tip == "nobet") {
            val alt = n.subCategory
            // A "nobet" with an unknown or null subcategory falls through to kk.neden.diger.
            if (REASON_SUBTYPES.contains(alt)) return "kk.neden.nobet.$alt"
        }
        return if (tip == "aniFren" || tip == "elle") {
            "kk.neden.$tip"
        } else {
            "kk.neden.diger"
        }
    }
}
