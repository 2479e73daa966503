package app.trip

/** Anlık dijital ikiz — ışık, kapı ve cam durumları. */
data class DigitalTwin @JvmOverloads constructor(
    val headlights: Boolean? = null,
    val highBeams: Boolean? = null,
    val parkingLights: Boolean? = null,
    val leftIndicator: Boolean? = null,
    val rightIndicator: Boolean? = null,
    val fourWayHazard: Boolean? = null,
    val stopLights: Boolean? = null,
    val doors: List<Boolean?> = MutableList(6) { null },
    val windows: List<Int?> = MutableList(4) { null }
) {
    /** The door states (open = true) in the order of the door keys; the gauge draws the first four. */
    val doorsOpen: List<Boolean?> get() = doors

    // The doors and windows defaults hold 6 and 4 nulls, matching the door and window keys in
    // queryKeys.
    override fun toString(): String =
        "DijitalIkiz(far=$headlights, uzunFar=$highBeams, park=$parkingLights, sol=$leftIndicator" +
            ", sag=$rightIndicator, dortlu=$fourWayHazard, stop=$stopLights, kapilar=$doors, camlar=$windows)"

    companion object {
        /**
         * Fixed order of 18 keys: 5 light statuses, 3 light states, 6 doors, 4 windows. Built
         * once, when the companion is initialised.
         */
        val queryKeys = ArrayList<String>().apply {
            (1..5).forEach { add("light.getLightStatus($it)") }
            addAll(
                listOf(
                    "light.getDoubleFlashLightState",
                    "light.getTurnLightState",
                    "light.getStopLightState"
                )
            )
            (1..6).forEach { add("bodywork.getDoorState($it)") }
            (1..4).forEach { add("bodywork.getWindowOpenPercent($it)") }
        }
    }
}
