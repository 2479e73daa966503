package app.torvetro.ui

/**
 * The ready-made home layouts ("sb.<key>" name and "sb.<key>.alt" description): the card list each puts in every layout
 * group. ShortcutActions applies one (backing up the current layout unless it already is this one), RouteRules tells
 * which one the current layout is. The lists are RouteRules' presets as the descriptions name them; a group a
 * description leaves alone ("default when parked or charging") takes Layout2's default list.
 */
enum class MatchResult(val key: String, private val park: List<Place>, private val surus: List<Place>, private val sarj: List<Place>) {
    /** Range, charging, weather, consumption and lock on two side rails; music, directions, phone and trips below. */
    DENGELI("dengeli", RouteRules.primary, RouteRules.primary, RouteRules.primary),

    /** Large range, one row of controls, lots of space. */
    SADE("sade", RouteRules.navigation, RouteRules.navigation, RouteRules.multimedia),

    /** While driving speed, G-force, regen, consumption, directions, range and drive mode; default when parked or charging. */
    SURUCU("surucu", Layout2.defaults.getValue(DriveMode.PARK), RouteRules.expanded, Layout2.defaults.getValue(DriveMode.SARJ)),

    /** Parked: climate, lock and windows right, sentry left, charging, tailgate and defrost below. */
    PARK("park", RouteRules.parking, Layout2.defaults.getValue(DriveMode.SURUS), Layout2.defaults.getValue(DriveMode.SARJ)),

    /** Only four cardless texts: range, weather, music and directions (charging: charge in place of directions). */
    ZARIF("zarif", RouteRules.compact, RouteRules.compact, RouteRules.compactHit);

    /** The card list of every group. */
    fun groupOrders(): Map<DriveMode, List<Place>> =
        mapOf(DriveMode.PARK to park, DriveMode.SURUS to surus, DriveMode.SARJ to sarj)

    fun slotItems(): Map<DriveMode, List<Place>> = groupOrders()
}
