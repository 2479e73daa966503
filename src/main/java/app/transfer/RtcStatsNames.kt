package app.transfer

/**
 * The WebRTC stats helpers (selected candidate pair, candidate type code) under the holder name the stats callback
 * calls them by; they live in [RtcUtil].
 */
typealias DashboardUtils = RtcUtil

/** One stats entry's type ("candidate-pair", "remote-candidate" ...): a [RequestConfig] built from RTCStats keeps it as url. */
val RequestConfig.type: String get() = url

/** One stats entry's members ("candidateType", "state" ...): a [RequestConfig] built from RTCStats keeps them as headers. */
@Suppress("UNCHECKED_CAST")
val RequestConfig.members: Map<String, Any?> get() = headers as Map<String, Any?>
