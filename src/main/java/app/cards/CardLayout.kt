package app.cards

/** The card layout (profile and each mode's card list) under the name its callers use; toJson = json(). */
typealias CardLayout = dashboard.KartDuzeni
