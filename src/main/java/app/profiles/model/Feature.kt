package app.profiles.model

/** A card the profile editor places (its modes are the card type's flags): the dashboard card type. */
typealias Feature = dashboard.CardType
