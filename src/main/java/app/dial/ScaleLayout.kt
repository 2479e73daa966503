/*
 * Value type describing one scale: its shape, position, radius, start and sweep angles, end point,
 * optional label and numeric interval. It also holds tick steps and sizes, stroke thickness,
 * color, tick orientation, digit styling, red zones and optional value pairs. Only the major step
 * is required; the medium and minor steps may be null. As a DataSource2 it hands out its
 * Appearance as the snapshot, and toString lists all 23 fields.
 */
package app.dial

data class ScaleLayout(
    val shape: ShapeType,
    val posX: Float,
    val posY: Float,
    val radius: Float,
    val startAngle: Float,
    val sweepAngle: Float,
    val endX: Float,
    val endY: Float,
    val label: String?,
    val interval: Pair<Float, Float>,
    val majorStep: Float,
    val mediumStep: Float?,
    val minorStep: Float?,
    val majorSize: Float,
    val mediumSize: Float,
    val minorSize: Float,
    val thickness: Float,
    val color: Color2,
    val horizontalTicks: Boolean,
    val digit: ScaleLabel?,
    val red: List<RedZone>,
    val matches: List<Pair<Float, Float>>?,
    val palette: Appearance
) : DataSource2() {

    override val snapshot: Appearance get() = palette

    override fun toString(): String =
        "Olcek(sekil=$shape, x=$posX, y=$posY, r=$radius, bas=$startAngle, aci=$sweepAngle, x1=$endX, " +
            "y1=$endY, d=$label, aralik=$interval, buyukAdim=$majorStep, ortaAdim=$mediumStep, " +
            "kucukAdim=$minorStep, buyukBoy=$majorSize, ortaBoy=$mediumSize, kucukBoy=$minorSize, " +
            "kalinlik=$thickness, renk=$color, yatayCentik=$horizontalTicks, rakam=$digit, kirmizi=$red, " +
            "esleme=$matches, g=$palette)"
}
