package mode

/** The status screen's mode: parked, on the road, charging. */
enum class DriveMode { PARK, YOLDA, SARJ }
