/*
 * Draws one dashboard option row. The row counts as selected when index equals selectedIndex, and
 * its color comes from onSelect. Text, style, highlight and the remembered edit and save callbacks
 * are then passed to OptionRenderer.drawOptionButton. Change flags gathered for index, metin and m
 * first decide whether the body is skipped.
 */
package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torvetro.ui2.ApiClient
import app.torvetro.ui.OptionRendererCalls as OptionRenderer

internal class DashboardItemContent(
    private val selectedIndex: Int?,
    private val label: String,
    private val style: ApiClient,
    private val config: ClimateColors,
    private val onSelect: (Int) -> Color,
    private val highlightState: State<Boolean?>,
    private val onEdit: ((Int) -> Unit)?,
    private val onSave: (Int) -> Unit,
) : (Int, String, Modifier, Composer, Int) -> Unit {
    override fun invoke(
        index: Int,
        metin: String,
        m: Modifier,
        composer: Composer,
        flags: Int,
    ) {
        // Each parameter owns a three-bit slot in flags: index uses bits 1-3, metin bits 4-6 and m
        // bits 7-9. A slot of 0 means the caller didn't know whether the value changed, so the
        // composer is asked and the slot is filled with "changed" (4, 32, 256) or "same" (2, 16,
        // 128).
        var dirty = flags
        if ((flags and 0x6) == 0) {
            dirty = (if (composer.changed(index)) 4 else 2) or flags
        }
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(metin)) 32 else 16)
        }
        if ((flags and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(m)) 256 else 128)
        }
        // The body is skipped only when bit 1 is clear and bits 2, 16, 128 and 1024 are all set.
        // With flags 0 and nothing changed, dirty is 146, which fails this test, so the body runs.
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val isSelected = selectedIndex != null && index == selectedIndex
            val color = onSelect(index)
            val highlightWidth = if (isSelected) highlightState else OptionRenderer.oneDp

            // These groups wrap the optional edit callback, so its remembered slot stays apart
            // from the save callback's whether onEdit is null or not.
            composer.startReplaceGroup(369002616)
            val onClick: (() -> Unit)?
            if (onEdit == null) {
                onClick = null
            } else {
                composer.startReplaceGroup(-2083823798)
                // (dirty and 0xe) == 4 means the index slot reads "changed", so a new index
                // rebuilds the remembered callback, as does a different onEdit or an empty slot.
                val invalid = ((dirty and 0xe) == 4) or composer.changed(onEdit)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = MinuteValueCallback(onEdit, index, 5)
                    composer.updateRememberedValue(cached)
                }
                @Suppress("UNCHECKED_CAST")
                onClick = cached as () -> Unit
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(369003341)
            val saveInvalid = ((dirty and 0xe) == 4) or composer.changed(onSave)
            var savedCallback = composer.rememberedValue()
            if (saveInvalid || savedCallback === Composer.Empty) {
                savedCallback = MinuteValueCallback(onSave, index, 6)
                composer.updateRememberedValue(savedCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onSaveClick = savedCallback as () -> Unit
            composer.endReplaceGroup()

            // The last argument re-packs flags for the callee. metin's slot shifts down to slot 0,
            // so 32 becomes 4, and m's slot moves up to bits 10-12. The slots for isSelected and
            // label are left at 0.
            OptionRenderer.drawOptionButton(
                metin,
                isSelected,
                label,
                m,
                style,
                config,
                color,
                highlightWidth,
                onClick,
                onSaveClick,
                composer,
                ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x1c00),
            )
        }
    }
}
