// Stand-in for the TFLite object detector over the efficientdet-lite0 model: no served package runs it on the JVM.
package app.recording

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer

/**
 * Opens the model file like the real detector (a missing file fails at construction) but finds
 * no objects: detect answers an empty list for every frame.
 */
class ObjectDetector(modelFile: File) : Closeable {
    init {
        if (!modelFile.isFile) throw FileNotFoundException(modelFile.path)
    }

    fun detect(frame: ByteBuffer): List<DetectionBox2> = emptyList()

    fun detectFiltered(frame: ByteBuffer, labels: Set<String>, minConfidence: Float): List<DetectionBox2> =
        detect(frame).filter { it.confidence >= minConfidence }

    override fun close() {}
}
