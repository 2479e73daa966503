package app.automation2

/** A trigger signal with its limits (range, countable or states), as the signal catalogue gives it. */
typealias TriggerLimit = ProductInfo
