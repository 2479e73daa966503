package data

/** A dashboard card's display texts (label, value, unit, detail, status): the dashboard's CardInfo. */
typealias CardInfo = dashboard.CardInfo
