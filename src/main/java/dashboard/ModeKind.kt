package dashboard

/**
 * The car's drive state as the home tiles and their effects name it (ModeFlagsEffect,
 * CardLauncherEffect): parked, on the road, charging, in the order of [DriveGear].
 */
enum class ModeKind {
    PARK,
    SURUS,
    SARJ,
}
