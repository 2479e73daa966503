package app.commands

import mode.DriveMode as ParkState

/** [ParkStateLoop.run] for values of the untyped snapshot flow (K.d_2.d0 returns a raw Flow): each is a mode pair. */
@Suppress("UNCHECKED_CAST")
suspend fun ParkStateLoop.run(k: Any?) = run(k as Pair<Pair<ParkState?, ParkInput?>, *>)
