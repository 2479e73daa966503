/*
 * Bundles a nullable current power sample, a trail of power samples and acceleration section
 * results.
 */
package app.trip

data class DrivingState(val power: PowerSample?, val trail: List<PowerSample>, val accelerations: List<SectionResult>) {
    override fun toString(): String =
        "SurusDurumu(guc=$power, iz=$trail, hizlanma=$accelerations)"
}
