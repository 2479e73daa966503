package app.cards

/** Every dashboard card the layout editor offers, under the name its callers use. */
typealias CardCatalog = dashboard.CardType
