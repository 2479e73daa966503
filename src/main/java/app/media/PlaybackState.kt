package app.media

import app.enginesound.PlaybackState2

/*
 * The media lane's playback state (BitmapPreview reads the current frame from it): the same
 * state the media session bridge keeps, PlaybackState2. Its "frame" is the artwork; see
 * app/torvetro/ui/MediaFrame.kt for frameId and bitmap.
 */
typealias PlaybackState = PlaybackState2
