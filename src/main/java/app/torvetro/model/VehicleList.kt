package app.torvetro.model

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** The cars to choose from and the id of the chosen one (null: none chosen). */
data class VehicleList(val vehicles: List<Vehicle> = emptyList(), val selectedId: String? = null)
