package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/**
 * The names the camera/settings rows (CameraScreens) read on the row items of this package:
 * a toggle row is a [SceneOptionItem] (oku reads the state, yaz writes it), a choice row reads
 * [ChoiceRow.mevcut] / [ChoiceRow.secenekler], an action row ([AdBanner]) runs its `ac` with the
 * menu, a note row shows what its `oku` reads.
 */
typealias IconType = SceneOptionItem

@Suppress("UNCHECKED_CAST")
fun SceneOptionItem.checked(): Boolean = (oku as () -> Any?)() == true

fun SceneOptionItem.onCheckedChange(checked: Boolean) = yaz(checked)

/** One option of a [ChoiceRow]: key, shown label and, where the option is a colour, its swatch. */
data class ChoiceOption(val key: String, val label: String, val color: Color? = null)

internal fun ChoiceRow.selectedKey(): String = mevcut()

internal fun ChoiceRow.choiceOptions(): List<ChoiceOption> = secenekler().map { ChoiceOption(it.first, it.second) }

/** The banner's label takes the emphasis colour when it was built with its flag set (BaseItem.optional). */
val AdBanner.dismissable: Boolean get() = optional

/** The text its action returns, shown at the row's end. */
val AdBanner.trailingText: (() -> String?)? get() = action?.let { a -> { a()?.toString() } }

/** A tap on an action row runs the row's action with this menu. */
fun DrawerMenu.select(item: AdBanner) = item.ac(this)

/** The current note text, as its reader returns it. */
@Suppress("UNCHECKED_CAST")
fun NoteEditorState.noteText(): String? = (oku as () -> Any?)() as? String ?: currentEditValue

/** Compiled-form switch callback; kind 24: the toggle row writes the new state. */
class UnaryDispatch(private val target: Any?, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        when (kind) {
            24 -> (target as IconType).onCheckedChange(checked)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}

/** The note dialog edits a note row (ComposableDispatcher hands VehicleDetailSection a NoteEditorState). */
typealias VehicleNote = NoteEditorState

fun NoteEditorState.note(): String = noteText().orEmpty()

/** The side list (SelectableItem) shows a row by its label, its value and an icon for its kind. */
val BaseItem.title: String get() = label

val BaseItem.subtitle: String get() = value.orEmpty()

val BaseItem.icon: androidx.compose.ui.graphics.vector.ImageVector
    get() = when (this) {
        is IconType -> app.climate.theme.AppIcons.Check
        is ChoiceRow -> app.climate.theme.AppIcons.palette
        is NoteEditorState -> IconCatalog.editIcon()
        else -> IconCatalog.openIcon()
    }
