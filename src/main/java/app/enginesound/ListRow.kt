package app.enginesound

/** A list row: package, optional activity and display name. */
internal data class ListRow(val packageName: String, val event: String?, val name: String) {
    /**
     * A null event prints as "null". Equality compares all three properties.
     */
    override fun toString(): String = "Satir(paket=$packageName, etkinlik=$event, ad=$name)"
}
