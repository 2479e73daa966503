/*
 * Immutable reading of ten media fields, each nullable; equality compares every field with
 * null-aware ==, so two readings match only when each field is equal or null in both.
 */
package app.enginesound

// Arac medya okumasi; okunamayan alanlar null kalir.
class MediaReading(val mode: Int?, val type: Int?, val playbackState: Int?, val fileName: String?, val artist: String?, val album: String?, val frequency: Int?, val band: Int?, val audioActive: Boolean?, val radioState: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaReading) return false
        if (mode != other.mode) return false
        if (type != other.type) return false
        if (playbackState != other.playbackState) return false
        if (fileName != other.fileName) return false
        if (artist != other.artist) return false
        if (album != other.album) return false
        if (frequency != other.frequency) return false
        if (band != other.band) return false
        if (audioActive != other.audioActive) return false
        if (radioState != other.radioState) return false
        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so null and a value hashing to 0 collide here; equals still
        // tells them apart.
        var result = mode?.hashCode() ?: 0
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (playbackState?.hashCode() ?: 0)
        result = result * 31 + (fileName?.hashCode() ?: 0)
        result = result * 31 + (artist?.hashCode() ?: 0)
        result = result * 31 + (album?.hashCode() ?: 0)
        result = result * 31 + (frequency?.hashCode() ?: 0)
        result = result * 31 + (band?.hashCode() ?: 0)
        result = result * 31 + (audioActive?.hashCode() ?: 0)
        return result * 31 + (radioState?.hashCode() ?: 0)
    }

    /**
     * Missing fields print as the word null; labels are Turkish rather than the property names.
     */
    override fun toString(): String =
        "Okuma(mod=" + mode + ", tip=" + type + ", calma=" + playbackState + ", dosya=" + fileName + ", sanatci=" +
            artist + ", album=" + album + ", frekans=" + frequency + ", bant=" + band + ", sesAktif=" + audioActive +
            ", radyoDurumu=" + radioState + ")"
}
