package widgets

/** How a card-like panel is drawn: its corner radius and inner padding (dp). */
data class CardStyle(val cornerDp: Float, val paddingDp: Float)
