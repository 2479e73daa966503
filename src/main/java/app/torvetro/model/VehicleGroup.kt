package app.torvetro.model

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A named group of cars (a section of the car cards). */
data class VehicleGroup(val name: String, val vehicles: List<Vehicle> = emptyList())
