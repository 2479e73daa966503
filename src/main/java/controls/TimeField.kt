package controls

/** The time fields of a rule's time window: start and end. */
enum class TimeField { BASLANGIC, BITIS }
