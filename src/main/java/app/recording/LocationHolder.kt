package app.recording

internal data class LocationHolder(private val location: SafeZone) : Evidence {
    /**
     * The private location still takes part in generated equals and hashCode.
     */
    override fun toString(): String = "Icinde(yer=$location)"
}
