package app.recording

/** Where the car stands against the safe zones: inside one (LocationHolder), outside all (OutsideZone) or without a location (NoLocation). */
sealed interface SafeZoneStatus : Evidence

object OutsideZone : SafeZoneStatus

object NoLocation : SafeZoneStatus
