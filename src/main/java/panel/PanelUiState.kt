package panel

/** The profile panel's state: the card layout (its profile and whether the user changed it). */
typealias PanelUiState = dashboard.KartDuzeni
