package status

/** The background-operation page's two switches as read from the system: battery exemption and the accessibility service. */
data class ServiceStatus(val batteryEnabled: Boolean, val accessEnabled: Boolean)
