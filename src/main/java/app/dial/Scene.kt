/*
 * Carries scene settings: optional viewpoint and dimensions, vehicle, traffic and effect flags,
 * and a traffic lane pair with its top.
 */
package app.dial

data class Scene(
    val viewpoint: Secenek?,
    val dimensions: Ayar?,
    val hasVehicle: Boolean,
    val hasTraffic: Boolean,
    val hasEffect: Boolean,
    val trafficLane: Pair<Float, Float>,
    val trafficTop: Float
) : DataSource2() {
    /**
     * Builds a new default Appearance on each read, with every nullable part null,
     * ConstantSpec(1f) opacity and NORMAL blending, since Scene stores no style.
     */
    override val snapshot: Appearance get() = Appearance(null, null, null, null, ConstantSpec(1f), BlendMode.NORMAL, null, null, null)

    override fun toString(): String =
        "Sahne(bakis=$viewpoint, boyut=$dimensions, arac=$hasVehicle, trafik=$hasTraffic, efekt=$hasEffect" +
            ", trafikBandi=$trafficLane, trafikUst=$trafficTop)"
}
