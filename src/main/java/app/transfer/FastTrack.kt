package app.transfer

/**
 * The side file's fast track ("hizli"): channels sampled every [window] ms ("adimMs"), under the
 * names the overlay drawer reads. avgValues = throttle ("gaz"), minValues = brake ("fren"),
 * secondaryAvgValues = steering ("dir"), maxValues = turn signal ("sinyal"), lastValues = hazard
 * lights ("dortlu"). The two continuous channels (throttle, steering) are the ones the drawer
 * interpolates.
 */
class FastTrack(
    val window: Int,
    val avgValues: List<Int?>?,
    val minValues: List<Int?>?,
    val secondaryAvgValues: List<Int?>?,
    val maxValues: List<Int?>?,
    val lastValues: List<Int?>?,
)
