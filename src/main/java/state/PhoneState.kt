package state

/** The phone link as the phone-control and connection cards read it: whether a phone is connected now, and its name. */
data class PhoneState(val connected: Boolean = false, val deviceName: String? = null)
