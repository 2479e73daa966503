package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.input.localize
import app.torvetro.ui2.ThemeManager
import app.torvetro.ui2.composeWith

/** The theme card's previews. */
object WidgetPreviews {
    /**
     * One preview tile of theme [spec] in [palette], titled [text]: the day look when [day], the
     * night look otherwise; the tile of the look now in use ([store]'s lightFlow, true by day) is outlined.
     * [layout] and [context] are the card's, which lays the tiles out.
     */
    @JvmStatic
    fun Preview(
        spec: WidgetSpec,
        palette: WidgetPalette,
        text: String,
        store: ThemeManager,
        context: Context,
        layout: WidgetLayout,
        day: Boolean,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = composeWith(composer) {
        val shape = RoundedCornerShape((18 / 1.5f).dp)
        val current = store.lightFlow.value == day
        val accent = Color(palette.accent.toULong())
        Box(
            modifier
                .background(Color(if (day) palette.onAccent.toULong() else palette.surface.toULong()), shape)
                .border(if (current) 2.dp else 0.dp, if (current) accent else Color.Transparent, shape)
                .padding((14 / 1.5f).dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)) {
                Text(text, style = textStyle(19, 500).copy(color = accent))
                Text(
                    localize("tema." + spec.key) + " \u00b7 " + localize(if (day) "ya.isik.gunduz" else "ya.isik.gece"),
                    style = textStyle(16).copy(color = Color(palette.muted.toULong())),
                )
            }
        }
    }
}
