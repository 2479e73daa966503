package app.torvetro.ui

/**
 * Readings that change all the time while driving (the read plan's motion, power, brake and steering tiers): a
 * snapshot that differs only in these counts as unchanged.
 */
object VolatileKeys {
    val keys: Set<String> = setOf(
        "speed.getCurrentSpeed", "engine.getEnginePower", "speed.getAccelerateDeepness", "gearbox.getBrakePedalState",
        "energy.getPowerGenerationValue", "speed.getBrakeDeepness", "bodywork.getSteeringWheelValue(1)",
    )
}
