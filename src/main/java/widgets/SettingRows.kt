package widgets

import androidx.compose.runtime.Composer
import app.recording.LayoutConfig
import app.torvetro.ui.karmaSection
import app.torvetro.ui2.composeWith

/** The camera settings rows for callers in the compiled form (they pass the Composer). */
object SettingRows {
    /**
     * [title] and [subtitle] with a switch showing [checked]; a flip calls [onChange]. [divider] and
     * [disabled] are the compiled defaults (false); a disabled row ignores flips.
     */
    @JvmStatic
    fun switchRow(
        title: String, subtitle: String?, checked: Boolean, divider: Boolean, disabled: Boolean,
        onChange: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) = composeWith(composer) {
        rows.SettingRows.SwitchRow(title, subtitle, checked) { if (!disabled) onChange(it) }
    }

    /** The mixed layout's view pickers ("dc.karmaYer", and "dc.karmaYer2" with two OEM cameras, [pageCount]); a pick calls [onSelect] with the new layout. */
    @JvmStatic
    fun selectionRow(selection: LayoutConfig, pageCount: Int, onSelect: Function1<Any?, Any?>, composer: Composer, changed: Int) =
        composeWith(composer) { karmaSection(selection, pageCount) { onSelect(it) } }
}
