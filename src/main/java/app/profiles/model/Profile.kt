package app.profiles.model

/** The card profile being edited (a profile and the card list of every drive mode): the dashboard card layout. */
typealias Profile = dashboard.KartDuzeni
