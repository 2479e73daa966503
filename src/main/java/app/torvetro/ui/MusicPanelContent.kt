/*
 * Builds the music card bodies as lambdas that a caller runs inside a ColumnScope: one vertical
 * layout that adapts to the available height, and one horizontal layout that reads a
 * State<NowPlaying>. Both pick title and subtitle the same way. With a track they use the track's
 * title and artist, falling back to appName when blank; without one they use localized keys chosen
 * from status. A progress bar is drawn only when MusicProgress.isAvailable accepts the playback
 * fields, and the controls are drawn when there is a track or a session.
 */
package app.torvetro.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import app.input.localize
import app.torvetro.media.MusicProgress
import app.torvetro.media.NowPlaying
import app.torvetro.theme.CardSubtitleStyle
import app.torvetro.theme.CardTitleStyle
import app.torvetro.theme.MusicIcon
import app.climate.theme.sdp
import app.climate.theme.ssp

// Müzik kartının içeriği: yükseklik yetiyorsa kapak kutusu, yetmiyorsa yalnızca rozet çizilir.
internal fun musicPanelContent(
    hasTrack: Boolean,
    hasSession: Boolean,
    state: NowPlaying,
    onAction: () -> Unit,
    palette: CamColorScheme,
    artwork: ImageBitmap?
): @Composable ColumnScope.() -> Unit = {
    BoxWithConstraints(Modifier.fillMaxSize()) {
        // A session alone is enough for controls, so a player with no track metadata can still be
        // controlled.
        val controlsVisible = hasTrack || hasSession
        // The && short-circuits, so isAvailable is never called without a track.
        val progressAvailable = hasTrack &&
            MusicProgress.isAvailable(
                state.packageName,
                state.position,
                state.duration,
                state.updateTime,
                state.isPlaying
            )
        // Kontroller gösterilecekse kapak için daha fazla yükseklik gerekir.
        val showArt = maxHeight >= (if (controlsVisible) 330 else 200).sdp
        // The 200 threshold holds whether or not controls are shown. For example, at 250.sdp with
        // controls, art is hidden (it needs 330) but progress can still show.
        val showProgress = progressAvailable && maxHeight >= 200.sdp
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.sdp)) {
            // The same MusicBadge is either overlaid on the artwork or placed as its own row, and
            // only the modifier differs.
            val badge: @Composable (Modifier) -> Unit = { modifier ->
                MusicBadge(state, hasTrack, hasSession, modifier)
            }
            if (showArt) {
                // The weight makes this box take whatever height the texts, progress and controls
                // leave over, and the inner square is sized from that.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    Box(
                        Modifier
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(22.sdp))
                            .background(palette.artBackground),
                        contentAlignment = Alignment.BottomStart
                    ) {
                        // Artwork is ignored when there is no track, so a leftover bitmap falls
                        // back to the icon.
                        if (hasTrack && artwork != null) {
                            Image(
                                bitmap = artwork,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // The placeholder icon covers 32% of the square and is centered,
                            // regardless of the box's BottomStart alignment.
                            Icon(
                                imageVector = MusicIcon,
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.Center).fillMaxSize(0.32f),
                                tint = palette.iconTint
                            )
                        }
                        // Drawn after the image, so the badge sits on top of the artwork in the
                        // bottom-left corner.
                        badge(Modifier.align(Alignment.BottomStart).padding(10.sdp))
                    }
                }
            } else {
                // Without art the badge keeps its natural size and sits above the texts.
                badge(Modifier)
            }
            // The text column takes the weight only when the art box does not, so at most one
            // child of the outer Column is weighted.
            Column(
                Modifier.fillMaxWidth().then(if (!showArt) Modifier.weight(1f) else Modifier),
                verticalArrangement = Arrangement.spacedBy(2.sdp)
            ) {
                // A blank title falls back to appName, so the line is never empty while a track is
                // present.
                val title = if (hasTrack) {
                    if (state.title.isBlank()) state.appName else state.title
                } else {
                    // Only the exact status "kapali" selects the off message; every other status
                    // uses the generic music label.
                    localize(if (state.status == "kapali") "ae.muzikKapali" else "ae.muzik")
                }
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CardTitleStyle.copy(color = palette.titleColor, fontSize = 24.ssp)
                )
                // Without a track, "izinYok" and "kapali" map to their own keys, and any other
                // status, including an unknown one, maps to "ae.muzikYok".
                val subtitle = if (hasTrack) {
                    if (state.artist.isBlank()) state.appName else state.artist
                } else {
                    localize(
                        when (state.status) {
                            "izinYok" -> "ae.muzikIzin"
                            "kapali" -> "ae.muzikAc"
                            else -> "ae.muzikYok"
                        }
                    )
                }
                // Without controls the subtitle may wrap to a second line, which uses the space
                // the controls would take.
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (controlsVisible) 1 else 2,
                    style = CardSubtitleStyle.copy(color = palette.subtitleColor)
                )
            }
            // Progress is placed above the controls, both at the bottom of the column.
            if (showProgress) {
                MusicProgressBar(state)
            }
            if (controlsVisible) {
                MusicControls(state, onAction)
            }
        }
    }
}

// Durum bir State üzerinden izlendiğinde kullanılan yatay kart içeriği.
internal fun musicPanelStateContent(
    hasTrack: Boolean,
    hasSession: Boolean,
    onAction: () -> Unit,
    state: State<NowPlaying>,
    artwork: ImageBitmap?,
    palette: CamColorScheme
): @Composable ColumnScope.() -> Unit = {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(10.sdp)) {
        // When status is "izinYok" the header is left out entirely, and the text column carries
        // the permission message.
        if (state.value.status != "izinYok") {
            // With neither a track nor a session the header is given an empty string instead of
            // appName.
            CardTitle(if (!hasTrack && !hasSession) "" else state.value.appName)
        }
        Row(
            Modifier.weight(1f).fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.sdp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same rule as the vertical layout: the bitmap is used only together with a track.
            if (hasTrack && artwork != null) {
                Image(
                    bitmap = artwork,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().albumArtSize().clip(RoundedCornerShape(18.sdp)),
                    contentScale = ContentScale.Crop
                )
            } else {
                ArtPlaceholder(MusicIcon)
            }
            // The weight lets the texts take the width remaining beside the artwork or
            // placeholder.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                val title = if (hasTrack) {
                    if (state.value.title.isBlank()) state.value.appName else state.value.title
                } else {
                    localize(if (state.value.status == "kapali") "ae.muzikKapali" else "ae.muzik")
                }
                // This layout allows a two-line title, because height is less constrained than in
                // the vertical card.
                Text(
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = CardTitleStyle.copy(color = palette.titleColor, fontSize = 24.ssp)
                )
                val subtitle = if (hasTrack) {
                    if (state.value.artist.isBlank()) state.value.appName else state.value.artist
                } else {
                    localize(
                        when (state.value.status) {
                            "izinYok" -> "ae.muzikIzin"
                            "kapali" -> "ae.muzikAc"
                            else -> "ae.muzikYok"
                        }
                    )
                }
                Text(
                    text = subtitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CardSubtitleStyle.copy(color = palette.subtitleColor)
                )
                // Unlike the vertical layout, there is no height check here; only track presence
                // and isAvailable decide.
                if (hasTrack) {
                    if (MusicProgress.isAvailable(
                            state.value.packageName,
                            state.value.position,
                            state.value.duration,
                            state.value.updateTime,
                            state.value.isPlaying
                        )
                    ) {
                        MusicProgressBar(state.value)
                    }
                }
            }
        }
        if (hasTrack || hasSession) {
            // Reads state.value once, so the controls get a single snapshot and this scope
            // recomposes when the State changes.
            val value = state.value
            // Keyed on onAction, the wrapper keeps the same instance across recompositions and is
            // only recreated when a new onAction arrives.
            val onControl = remember(onAction) { { onAction() } }
            MusicControls(value, onControl)
        }
    }
}
