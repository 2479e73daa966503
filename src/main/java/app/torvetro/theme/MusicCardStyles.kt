package app.torvetro.theme

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import app.climate.theme.AppIcons
import app.torvetro.ui.KartStyles

/** A card's title line (the music card sets its own size): the cards' text at 24, medium weight. */
val CardTitleStyle: TextStyle get() = KartStyles.style(24, 500)

/** A card's second line: the cards' body text at 18. */
val CardSubtitleStyle: TextStyle get() = KartStyles.body(18)

/** The music note (AppIcons "muzik"). */
val MusicIcon: ImageVector get() = AppIcons.music
