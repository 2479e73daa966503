package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.climate.theme.AppIcons
import app.climate.theme.sdp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.enginesound.PlaybackState2
import app.input.localize
import app.torvetro.theme.CardSubtitleStyle
import app.torvetro.theme.CardTitleStyle

// The music card's parts (musicPanelContent / musicPanelStateContent), on the media session state.

/** The session's status code ("kapali", "izinYok", "hazir" ...). */
internal val PlaybackState2.status: String get() = code
internal val PlaybackState2.position: Long get() = positionMs
internal val PlaybackState2.duration: Long get() = durationMs
internal val PlaybackState2.updateTime: Long get() = updatedMs
internal val PlaybackState2.isPlaying: Boolean get() = playing

/** The cover image's box: square. */
internal fun Modifier.albumArtSize(): Modifier = aspectRatio(1f)

/** The source badge: the playing app's name on a pill, while there is a track or a session. */
@Composable
internal fun MusicBadge(state: PlaybackState2, hasTrack: Boolean, hasSession: Boolean, modifier: Modifier) {
    if (!(hasTrack || hasSession) || state.appName.isBlank()) return
    Text(
        state.appName,
        modifier.clip(CircleShape).background(Color(0x99000000)).padding(horizontal = 10.sdp, vertical = 4.sdp),
        maxLines = 1,
        style = CardSubtitleStyle.copy(color = Color.White),
    )
}

/** The track's progress: the media card's progress row ([ProgressRow]). */
@Composable
internal fun MusicProgressBar(state: PlaybackState2) = ProgressRow(state)

/**
 * Previous, play/pause and next (the cockpit's media commands, ScreenActions2 23 and 25); the middle
 * button runs the card's own action [onAction] (guess: as the player's compact row gives its play button the
 * caller's action), its icon following [PlaybackState2.playing].
 */
@Composable
internal fun MusicControls(state: PlaybackState2, onAction: () -> Unit) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { ScreenActions2(23).invoke() }) {
            Icon(AppIcons.previous, localize("md.onceki"), tint = colors.text)
        }
        IconButton(onClick = onAction) {
            Icon(if (state.playing) AppIcons.pause() else AppIcons.play(), localize(if (state.playing) "md.duraklat" else "md.oynat"), tint = colors.text)
        }
        IconButton(onClick = { ScreenActions2(25).invoke() }) {
            Icon(AppIcons.next, localize("md.sonraki"), tint = colors.text)
        }
    }
}

/** A card's heading line. */
@Composable
internal fun CardTitle(text: String) {
    Text(text, maxLines = 1, style = CardTitleStyle.copy(color = LocalAppColors.current.textMuted))
}

/** The square box standing for missing cover art: [icon] in its middle. */
@Composable
internal fun ArtPlaceholder(icon: ImageVector) {
    val colors = LocalAppColors.current
    Box(
        Modifier.fillMaxHeight().albumArtSize().clip(RoundedCornerShape(18.sdp)).background(colors.text.copy(alpha = 0.08f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, null, Modifier.fillMaxSize(0.4f), tint = colors.textMuted)
    }
}
