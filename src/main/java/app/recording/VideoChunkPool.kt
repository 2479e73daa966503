package app.recording

// The names CategoryHelper (the recorder's sample recycler over RecordingHelper.target's byte pool) reads on a
// sample.

/** The sample's bytes (the array handed back to the pool). */
val VideoChunk.payload: ByteArray get() = data

/**
 * True when the array holds the whole sample (its length is at least the sample's size and the sample is not
 * empty): only such arrays are handed back to the pool, so an empty end-of-stream sample is never pooled.
 */
val VideoChunk.complete: Boolean get() = size > 0 && data.size >= size
