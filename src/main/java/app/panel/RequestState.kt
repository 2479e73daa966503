package app.panel

/**
 * Filter of the vehicle status timeline (events and commands). The tabs are drawn in declaration
 * order with the labels "ge.suzgec.<name>"; HEPSI shows every entry.
 */
enum class RequestState { HEPSI, GUVENLIK, KAPI, SARJ, KOMUT }

/** The same filter under the name the night summary uses. */
typealias NightFilter = RequestState

/** The same filter under the name the timeline entry uses. */
typealias ChargeFilter = RequestState
