package app.transfer

import androidx.media3.effect.TextureOverlay

/** The overlay a clip copy is drawn with: the info strip and gauge card of GaugeOverlayDrawer. */
internal fun TextOverlaySource(painter: OverlayPainter): TextureOverlay = GaugeOverlayDrawer(painter)
