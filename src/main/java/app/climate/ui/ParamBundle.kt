package app.climate.ui

/**
 * The bottom bar's callbacks, handed by the bar to its buttons: the fixed buttons, removing an item
 * in edit mode, the shortcut card clicks and the pickers' results.
 */
class ParamBundle(
    val onFreeze: () -> Unit,
    val onSettings: () -> Unit,
    val onHome: () -> Unit,
    val onSplit: () -> Unit,
    val onRecent: () -> Unit,
    val onBack: () -> Unit,
    /** Removes the layout item with this key. */
    val onRemove: (String) -> Unit,
    /** The shortcut card's second click action. */
    val onSecondaryClick: (() -> Unit)?,
    /** The two shortcut callbacks of ShortcutActions (kinds 0 and 1). */
    val primary: (Shortcut) -> Unit,
    val secondary: (Shortcut) -> Unit,
    /** A picked item key (ShortcutActions, its other kinds). */
    val tenth: (String) -> Unit,
    /** The item and target SearchSubmitHandler hands on. */
    val callback: (String, String) -> Unit,
    @JvmField val seventh: () -> Unit,
    /** Edit mode's add button: a free space slot joins the layout. */
    val onAdd: () -> Unit,
    /** Edit mode's size button (it also counts the items that do not fit): the next bar size. */
    val onShowHidden: () -> Unit,
    /** Edit mode's switch: ends editing, applying the removal marks. */
    val onModeChange: () -> Unit,
    /** A dragged item dropped on another: the first key moves to the second's place. */
    val onReorder: (String, String) -> Unit,
)
