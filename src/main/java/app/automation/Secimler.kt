package app.automation

/** Seçilen bölge, telefonlar, adım değerleri ve kaldırılan alanlar. */
data class Secimler(
    val bolge: Tapsilat? = null,
    val telefonlar: List<Abone> = emptyList(),
    val degerler: Map<Int, String> = emptyMap(),
    val kaldirilan: Set<String> = emptySet(),
) {
    /**
     * Setting a step value also clears that step's "adim:$e" removal mark. A later value for the
     * same step replaces the earlier one.
     */
    fun withStep(e: Int, field: String): Secimler =
        copy(degerler = degerler + (e to field), kaldirilan = kaldirilan - "adim:$e")

    /**
     * True marks the field as removed; false restores it.
     */
    fun withField(alan: ErrorModel, r: Boolean): Secimler =
        copy(kaldirilan = if (r) kaldirilan + alan.anahtar() else kaldirilan - alan.anahtar())
}
