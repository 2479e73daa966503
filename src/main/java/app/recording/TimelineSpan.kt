package app.recording

/**
 * A span of the recording timeline (DashboardUtils.buildSegments): one piece of evidence of layer
 * "goruntu" with its state ("dosya", "silindi", "belirsiz") and source, as TimelineBuilder reads it.
 */
typealias TimelineSpan = Evidence2
