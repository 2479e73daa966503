/*
 * Lays out a card's optional header, optional icon and body in a column spaced by
 * scaledSpacing(10, 1.5f). The body is wrapped once in a lambda and then placed with a modifier
 * chosen by kind and selected. CardBody therefore receives the same arguments in all three
 * layouts.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.climate.ui.scaledSpacing
import app.components.IconComposable
import app.input.localize
import app.layout.scaledSize
import app.climate.theme.ScreenState
import app.screen.alertIcon

/**
 * WKart içeriği. Şerit türünde ikon ve gövde yan yana dizilir; diğer türlerde üstte başlık,
 * altında gövde yer alır.
 */
@Composable
internal fun ColumnScope.ScreenContent(kind: CardKind, painter: ImageVector, title: String?, subtitle: String?, dimmed: Boolean, count: Int?, selected: Boolean, items: List<*>, actions: List<*>, onClick: (SrtEvent?) -> Unit, shape: ScreenState, onDismiss: (Any?) -> Unit, compact: Boolean, colors: CamColorScheme) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = scaledSpacing(10, 1.5f),
        horizontalAlignment = Alignment.Start,
    ) {
        if (kind != CardKind.SERIT) {
            // The localized "dz.sonIstek" caption appears only when subtitle is null, dimmed is
            // true and count is non-null. Any other case with a null subtitle gives a null
            // caption.
            val caption = subtitle ?: if (dimmed && count != null) localize("dz.sonIstek") else null
            CardHeader(painter, title, caption)
        }
        // The lambda takes a Modifier so each branch below can size the body without repeating the
        // ten CardBody arguments.
        val content: @Composable (Modifier) -> Unit = { modifier ->
            CardBody(modifier, items, count, subtitle, selected, actions, onClick, shape, dimmed, onDismiss)
        }
        if (kind == CardKind.SERIT) {
            // The row spaces the icon and body 10/1.5 dp apart, about 6.67 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy((10f / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Alt metin varsa ve sıkışık değilse vurgulu ikon ve renk kullanılır.
                val highlight = subtitle != null && !compact
                val tint = if (highlight) colors.accent else colors.fill
                // The icon is sized with scaledSize(28, 1.5f), and its Color is built from the
                // tint's raw value through the ULong constructor.
                IconComposable(if (highlight) alertIcon() else painter, title, scaledSize(28, 1.5f, Modifier), Color(tint.toULong()))
                // weight(1f) gives the body all the row width left after the icon, and
                // fillMaxHeight stretches it to the row's height.
                content(Modifier.weight(1f, fill = true).fillMaxHeight())
            }
        } else if (selected) {
            // A selected card's body takes the remaining column height through weight alone,
            // without fillMaxSize.
            content(Modifier.weight(1f, fill = true))
        } else {
            // An unselected card's body applies fillMaxSize before weight, so it fills the width
            // and takes the remaining height.
            content(Modifier.fillMaxSize().weight(1f, fill = true))
        }
    }
}
