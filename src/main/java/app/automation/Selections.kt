/*
 * Immutable selection state in which every change returns a new instance through copy.
 */
package app.automation

/** Seçilen bölge, telefonlar, adım değerleri ve kaldırılan alanlar. */
data class Selections(
    val bolge: Region? = null,
    val telefonlar: List<PhoneInfo> = emptyList(),
    val degerler: Map<Int, String> = emptyMap(),
    val kaldirilan: Set<String> = emptySet(),
) {
    /**
     * Setting a step value also restores that step by removing "adim:$e" from kaldirilan; a
     * repeated key overwrites the old value.
     */
    fun withStep(e: Int, field: String): Selections =
        copy(degerler = degerler + (e to field), kaldirilan = kaldirilan - "adim:$e")

    /**
     * r=true marks the field's label as removed, and r=false restores it.
     */
    fun withField(alan: DisplayItem, r: Boolean): Selections =
        copy(kaldirilan = if (r) kaldirilan + alan.label else kaldirilan - alan.label)
}
