package app.recording

internal data class LocationHolder(val location: SafeZone) : SafeZoneStatus {
    /**
     * The location takes part in generated equals and hashCode.
     */
    override fun toString(): String = "Icinde(yer=$location)"
}
