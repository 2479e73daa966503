/*
 * Groups a side, two widths and two mirror crops into one value.
 */
package app.torvetro.arac.gosterge

internal data class Bilesim(
    val taraf: Side,
    val seritW: Int,
    val haritaW: Int,
    val seritKirpma: MirrorCrop,
    val haritaKirpma: MirrorCrop,
)
