package app.transfer

/** The one-argument function object, under the name its callers use. */
typealias UnaryDispatch = BitrateMeter

/** The two-argument function object, under the name its callers use. */
typealias BinaryDispatch = BadgeKind

/** The WebRTC hardware codec filter (kind 0), under the name its callers use. */
typealias EncoderCodecFilter = DispatchAdapter

/** A coroutine waiting on the session (WebRtcSession.pendingStatus); nothing in the tree stores or resumes one yet. */
typealias FlagContinuation = kotlin.coroutines.Continuation<Any?>

/** The clip decoder that plays a file into a preview track (BinaryDispatch kind 0), under the name its callers use. */
typealias FileSession = VideoFrameDecoder

/** The live preview track handle a clip is decoded into, under the name its callers use. */
typealias StreamHandle = VideoHandle

/** A parsed peer message (Group, IdTag or NameTag), under the name its callers use. */
typealias PeerMessage = CategoryIds

/** The text note of a peer message, under the name its callers use. */
typealias TextNote = NameTag

/** The overlay shape base (Line, Circle, Arc, Polygon), under the name its callers use. */
typealias Sekil = Shape

/** A polygon's shadow, under the name its callers use. */
typealias GolgeStil = ShadowStyle

/** One coordinate of a polygon's flat x,y list (the drawer reads the points as pairs). */
typealias Nokta = Float

/** An overlay arc (x, y, radius, start, sweep, width, color), under the name its callers use. */
typealias ArcShape = Arc

/** An overlay line (x1, y1, x2, y2, color, width), under the name its callers use. */
typealias LineShape = Line

/** The block digest cache a UsageLog (kind 0) keeps its CacheEntry values in, under the name its callers use. */
typealias EntryCache = LruCache2

/** The app's kind-numbered thread factory (kind 6: the recording close thread), under the name RecordingHelper uses. */
typealias WorkerThreadFactory = NamedThreadFactory
