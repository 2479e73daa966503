package app.base

/**
 * The encoder factory RtcCall hands to webrtc: RecordingHelper's kind over an H264EncoderSource, which offers and
 * creates only the H264 codecs of the source's hardware factory (`SanitizingVideoEncoderFactory(rtcCall, 11)`).
 */
typealias SanitizingVideoEncoderFactory = app.kayit.RecordingHelper
