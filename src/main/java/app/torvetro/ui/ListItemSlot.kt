/*
 * Supplies the content lambda for one item of a lazy list or grid of stations, invoked with item
 * scope, index, composer and change flags. Kind 0 emits an ActionHelper.StationRow and any other
 * kind a StationGrid.StationCell. It follows the Compose pattern for a skippable body: derive
 * change flags, skip when nothing changed, otherwise open groups, remember a click action and emit
 * the item.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.Composer
import app.cache2.Station
import app.recording.StationGrid

class ListItemSlot(
    val items: ArrayList<Station>,
    val duration: Long,
    val context: Context,
    val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    override operator fun invoke(
        itemScope: Any?,
        indexValue: Any?,
        composerValue: Any?,
        changedValue: Any?
    ) {
        // The two branches differ only in group keys, the mode passed to ItemAction and the
        // composable that is emitted.
        when (this.kind) {
            0 -> {
                val typ = itemScope
                val idx = (indexValue as Number).toInt()
                val comp = composerValue as Composer
                val par = (changedValue as Number).toInt()
                // Compose change flags for the item scope and the index
                val eq = if ((par and 0x6) != 0) par else {
                    val pc = comp.changed(typ)
                    par or (if (pc) 0x4 else 0x2)
                }
                // This works the same way for the index, using bits 0x30: 0x20 means changed and
                // 0x10 means same.
                val eqi = if ((par and 0x30) != 0) eq else {
                    val pc = comp.changed(idx)
                    eq or (if (pc) 0x20 else 0x10)
                }
                // Work is skipped only when the masked flags equal 0x92 and the composer allows
                // skipping. Example: par=0 with both arguments unchanged gives 0x2, then 0x12.
                // Since 0x12 and 0x93 is 0x12, not 0x92, the body still runs.
                if ((eqi and 0x93) != 0x92 || !comp.skipping) {
                    // An index outside the list makes ArrayList.get throw
                    // IndexOutOfBoundsException.
                    val s = this.items[idx]
                    // Each group opened here must be closed. The inner group ends after the
                    // remembered action and the outer group ends after the item is emitted.
                    comp.startReplaceableGroup(1487476634)
                    comp.startReplaceableGroup(-90563471)
                    val ctx = this.context
                    // With the non-short-circuit or, both comparisons always run: the context by
                    // identity, the station by equality.
                    val pc = comp.changedInstance(ctx) or comp.changed(s)
                    // Remembered click action, rebuilt when the context or the item changes
                    var rem = comp.rememberedValue()
                    // Composer.Empty means nothing is stored yet, which is the case on first
                    // composition.
                    if (pc || rem === Composer.Empty) {
                        rem = ItemAction(ctx, s, 0)
                        comp.updateRememberedValue(rem)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val r = rem as () -> Unit
                    comp.endReplaceableGroup()
                    // The stored ItemAction, not a fresh lambda, goes to the row, so its identity
                    // stays stable across recompositions.
                    ActionHelper.StationRow(s, this.duration, r, comp, 0)
                    comp.endReplaceableGroup()
                } else {
                    // Nothing relevant changed, so the content already emitted for this item is
                    // kept.
                    comp.skipToGroupEnd()
                }
            }
            else -> {
                // This is the grid form: same flag logic, with its own group keys and ItemAction
                // mode 1.
                val typ = itemScope
                val idx = (indexValue as Number).toInt()
                val comp = composerValue as Composer
                val par = (changedValue as Number).toInt()
                // Compose change flags for the item scope and the index
                val eq = if ((par and 0x6) != 0) par else {
                    val pc = comp.changed(typ)
                    par or (if (pc) 0x4 else 0x2)
                }
                val eqi = if ((par and 0x30) != 0) eq else {
                    val pc = comp.changed(idx)
                    eq or (if (pc) 0x20 else 0x10)
                }
                if ((eqi and 0x93) != 0x92 || !comp.skipping) {
                    val s = this.items[idx]
                    comp.startReplaceableGroup(1256577300)
                    comp.startReplaceableGroup(-513653926)
                    val ctx = this.context
                    val pc = comp.changedInstance(ctx) or comp.changed(s)
                    // Remembered click action, rebuilt when the context or the item changes
                    var rem = comp.rememberedValue()
                    if (pc || rem === Composer.Empty) {
                        rem = ItemAction(ctx, s, 1)
                        comp.updateRememberedValue(rem)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val r = rem as () -> Unit
                    comp.endReplaceableGroup()
                    StationGrid.StationCell(s, this.duration, r, comp, 0)
                    comp.endReplaceableGroup()
                } else {
                    comp.skipToGroupEnd()
                }
            }
        }
    }
}
