package app.climate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.climate.theme.AppIcons
import app.util.LocaleTable
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui2.composeWith

/** The parts of the bar's shortcut panel (VehicleSections kind 0), in the compiled form. */
object PanelSections {
    /**
     * One item of the panel, [content] drawn as is; in edit mode it can be dragged to another place and
     * carries a remove badge described by [label] ([optionalItem]).
     */
    @JvmStatic
    fun Section(
        key: String, layoutState: UiStateHolder, actions: ParamBundle, dragState: DragSession, label: String,
        content: ComposableLambda, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        optionalItem(key, layoutState, actions, dragState, label) { content.invoke(currentComposer, 0) }
    }

    /** What the remove badge of item [key] says: "remove from the bar" and the item's name. */
    @JvmStatic
    fun sectionLabel(key: String, shortcuts: Map<String, ShortcutItem>): String =
        LocaleTable.localize("cb.u.cubuktanCikar") + ": " + itemTitle(key, shortcuts.mapValues { it.value.button })

    /** Edit mode's add button ([addButton], with its label). */
    @JvmStatic
    fun AddItemButton(colors: CamColorScheme, onAdd: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { addButton(colors, true, onAdd) }

    /** Edit mode's size button, warning how many cards do not fit ([levelIndicator]). */
    @JvmStatic
    fun HiddenItemsButton(colors: CamColorScheme, size: ItemSizeMetrics, hidden: Int, onClick: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) { levelIndicator(colors, size, hidden, onClick) }

    /** The edit switch: "done" (lit) while editing, "edit" otherwise; a tap switches. */
    @JvmStatic
    fun LayoutModeButton(colors: CamColorScheme, editing: State<Boolean>, onModeChange: () -> Unit, composer: Composer, changed: Int) =
        composeWith(composer) {
            val on = editing.value
            actionButton(
                if (on) AppIcons.Check else AppIcons.Edit,
                LocaleTable.localize(if (on) "cb.bitti" else "cb.duzenle"),
                colors,
                76,
                active = on,
                onClick = onModeChange,
            )
        }
}
