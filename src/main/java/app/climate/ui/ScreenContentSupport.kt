package app.climate.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Density
import app.climate.theme.CarColorPalette
import app.climate.theme.surface2
import app.torvetro.ui.NoteEditorState

/** [dp] density-independent pixels in pixels for this density (at density 2.0, 8 gives 16). */
internal fun Density.toPx(dp: Float): Float = dp * density

/** The note editor's title: the item's name (BaseItem.label). */
internal val NoteEditorState.title: String get() = label

/** The background of a text input on a card: the palette's second surface. */
internal val CarColorPalette.inputBackground: Color get() = surface2
