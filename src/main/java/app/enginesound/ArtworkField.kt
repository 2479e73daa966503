package app.enginesound

import android.media.MediaMetadata

/** Kapak okunabilen meta veri alanları; [uri] alanları metin (URI), diğerleri bitmap taşır. */
internal enum class ArtworkField(val key: String, val uri: Boolean, val tag: String) {
    ART(MediaMetadata.METADATA_KEY_ART, false, "art"),
    ART_URI(MediaMetadata.METADATA_KEY_ART_URI, true, "artUri"),
    ALBUM_ART(MediaMetadata.METADATA_KEY_ALBUM_ART, false, "album"),
    ALBUM_ART_URI(MediaMetadata.METADATA_KEY_ALBUM_ART_URI, true, "albumUri"),
    DISPLAY_ICON(MediaMetadata.METADATA_KEY_DISPLAY_ICON, false, "ikon"),
    DISPLAY_ICON_URI(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, true, "ikonUri"),
}
