package app.transfer

/**
 * The side file's slow track ("yavas"): channels sampled every [range] ms ("adimMs"), under the
 * names the overlay drawer reads. primary = seat belt ("kemer"), secondary = headlights ("far").
 */
class SlowTrack(
    val range: Int,
    val primary: List<Int?>?,
    val secondary: List<Int?>?,
)
