package app.recording

/** Keyframe gaps of one epoch hour: count, total, the longest gap, and how many went over the limit. */
class HourBucket(val hour: Long) {
    var count = 0L
    var totalUs = 0L
    var maxGapMs = 0L
    var overLimit = 0
}
