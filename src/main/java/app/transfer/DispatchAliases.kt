package app.transfer

/** The one-argument function object, under the name its callers use. */
typealias UnaryDispatch = BitrateMeter

/** The two-argument function object, under the name its callers use. */
typealias BinaryDispatch = BadgeKind

/** The WebRTC hardware codec filter (kind 0), under the name its callers use. */
typealias EncoderCodecFilter = DispatchAdapter
