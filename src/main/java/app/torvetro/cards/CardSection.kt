package app.torvetro.cards

/* Written from its only caller, SwitchCallLambda (a restart lambda of the climate UI); plain form. */
/** A section of the car cards: its title and whether it starts expanded. */
data class CardSection(val title: String, val expanded: Boolean = true)
