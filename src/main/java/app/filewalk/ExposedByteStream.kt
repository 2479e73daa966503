package app.filewalk

import java.io.ByteArrayOutputStream

// İç tamponu kopyalamadan açar (toByteArray kopyası yok).
class ExposedByteStream(size: Int) : ByteArrayOutputStream(size) {
    /**
     * Returns the live array; it can be longer than size(), so only the first size() bytes hold
     * data, and later writes may replace it.
     */
    val buffer: ByteArray get() = buf
}
