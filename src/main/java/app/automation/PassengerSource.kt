package app.automation

/** Where the passenger presence was read: the CAN frame or the vehicle SDK; [label] goes into the log. */
enum class PassengerSource(val label: String) { CAN("can"), BYD("byd") }
