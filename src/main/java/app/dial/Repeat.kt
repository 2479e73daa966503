/*
 * Bundles a repeat count, per-step offset, rotation around a pivot, scale and opacity steps, an
 * optional lit series and colour, and the repeated piece.
 */
package app.dial

data class Repeat(
    val count: Int,
    val offsetX: Float,
    val offsetY: Float,
    val rotation: Float,
    val pivotX: Float,
    val pivotY: Float,
    val scaleStep: Float,
    val opacityStep: Float,
    val lit: InterpolatedSeries?,
    val litColor: Color2?,
    val sonukSaydamlik: Float,
    val piece: DataSource2,
    val style: Appearance
) : DataSource2() {
    /**
     * Reports the repeat's own style, not piece's; piece exposes its own look through its own
     * snapshot.
     */
    override val snapshot: Appearance get() = style

    override fun toString(): String =
        "Tekrar(sayi=$count, dx=$offsetX, dy=$offsetY, don=$rotation, px=$pivotX, py=$pivotY" +
            ", olcekAdim=$scaleStep, saydamlikAdim=$opacityStep, yanan=$lit, yananRenk=$litColor" +
            ", sonukSaydamlik=$sonukSaydamlik, parca=$piece, g=$style)"
}
