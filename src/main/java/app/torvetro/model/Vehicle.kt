package app.torvetro.model

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** One car of the user's list: its id and the name shown for it. */
data class Vehicle(val id: String, val name: String)
