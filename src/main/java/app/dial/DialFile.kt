package app.dial

data class DialFile(
    val version: Int,
    val name: String,
    val description: String?,
    val background: Color2,
    private val partsValue: List<*>,
    val budget: TripBudget,
    val records: Set<*>
) {
    /** DialParser hands the visited data keys over as a list, in first-visit order. */
    constructor(
        version: Int,
        name: String,
        description: String?,
        background: Color2,
        partsValue: List<*>,
        budget: TripBudget,
        records: List<*>,
    ) : this(version, name, description, background, partsValue, budget, LinkedHashSet(records))

    /**
     * The cast is unchecked, so a wrong element type only fails when an element is read as
     * DataSource2.
     */
    @Suppress("UNCHECKED_CAST")
    val parts: List<DataSource2> get() = partsValue as List<DataSource2>

    /** The parts under the dial preview's name. */
    val sources: List<DataSource2> get() = parts

    override fun toString(): String =
        "KadranDosyasi(surum=$version, ad=$name, aciklama=$description, zemin=$background, " +
            "parcalar=$partsValue, butce=$budget, veriler=$records)"
}
