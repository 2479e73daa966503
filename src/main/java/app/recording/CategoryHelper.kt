/*
 * Callback over VideoChunk values: once a chunk is complete, its payload is passed to recycle on
 * the owner's target, cast to JsonReader.
 */
package app.recording

import app.kayit.RecordingHelper
import app.transfer.JsonReader

class CategoryHelper(private val owner: RecordingHelper, private val kind: Int) : (VideoChunk) -> Unit {
    override fun invoke(v: VideoChunk) {
        when (kind) {
            0 -> if (v.complete) (owner.target as JsonReader).recycle(v.payload)
            else -> if (v.complete) (owner.target as JsonReader).recycle(v.payload)
        }
    }
}
