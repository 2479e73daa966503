package app.automation

/** Direction of a phone-proximity lock rule: approaching (unlock) or leaving (lock). */
enum class ProximityState { YAKLASMA, UZAKLASMA }
