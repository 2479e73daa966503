package app.automation2

/**
 * The phone-control openings split as the phone-control dialog shows them: (usable, waiting for a
 * check in the car); [localOnly] is KilitKlimaKapisi.yerel (lock/climate openings only then).
 */
fun phoneControlOptions(localOnly: Boolean): Pair<List<Opening>, List<Opening>> =
    NetworkStatusFormatter.partitionByAuth(localOnly)
