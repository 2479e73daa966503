/*
 * Describes one file with its start time, size and change time. Equality needs all four to match,
 * so the same File seen again after its size or change time moved counts as a different entry.
 */
package app.recording

import java.io.File

/**
 * JvmField exposes file, startMs and changedMs to Java as plain fields without getters, while size
 * stays a property.
 */
class FileEntry(@JvmField val file: File, @JvmField val startMs: Long, val size: Long, @JvmField val changedMs: Long) {
    /** [size] and [changedMs] under the recordings page's names. */
    val sizeBytes: Long get() = size
    val modifiedMs: Long get() = changedMs

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FileEntry) {
            return false
        }
        if (file != other.file) {
            return false
        }
        if (startMs != other.startMs) {
            return false
        }
        if (size != other.size) {
            return false
        }
        return changedMs == other.changedMs
    }

    override fun hashCode(): Int {
        val i = ((file.hashCode() * 31 + startMs.hashCode()) * 31 + size.hashCode()) * 31 +
                changedMs.hashCode()
        return i
    }

    override fun toString(): String {
        return "Dosya(dosya=$file, baslangicMs=$startMs, boyut=$size, degisimMs=$changedMs)"
    }
}
