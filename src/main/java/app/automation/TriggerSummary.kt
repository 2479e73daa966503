/*
 * Bundles a trigger evaluation result with its sample counts; the two tally getters rescan
 * tetiklenmeler on every access.
 */
package app.automation

/** Tetikleyici degerlendirme sonucu. */
internal data class TriggerSummary(
    val tetiklenmeler: List<Trigger2>,
    val ornekSayisi: Int,
    val desteklenmeyen: ArrayList<String>,
    val kapsananMs: Long,
    val yarim: Boolean,
    val toplamOrnek: Int,
) {
    /**
     * Both tallies partition the list, so they always sum to its size.
     */
    val tetiklenenSayisi: Int get() = tetiklenmeler.count { it.conditionMet }
    val tetiklenmeyenSayisi: Int get() = tetiklenmeler.count { !it.conditionMet }

    override fun toString(): String =
        "Sonuc(tetiklenmeler=$tetiklenmeler, ornekSayisi=$ornekSayisi, desteklenmeyen=$desteklenmeyen, " +
            "kapsananMs=$kapsananMs, yarim=$yarim, toplamOrnek=$toplamOrnek)"
}
