/*
 * Holds a camera source's identity strings, frame size and optional rotation and direction as an
 * immutable value, and resetRotation returns a changed copy.
 */
package app.recording

/**
 * Camera source: code, type, status, frame size, rotation and direction.
 */
data class CameraSource(
    val code: String,
    val type: String,
    val status: String,
    /** Frame width/height. */
    val width: Int,
    val height: Int,
    val rotation: Int?,
    val orientation: Int?
) {
    /**
     * Leaves rotation and orientation null, and width and height default to 0.
     */
    constructor(code: String, type: String, status: String, width: Int = 0, height: Int = 0) : this(code, type, status, width, height, null, null)
    /** Copy with rotation set to 0. */
    fun resetRotation(): CameraSource = copy(rotation = 0)

    /**
     * Folds every field with multiplier 31, and a null rotation or orientation counts as 0.
     */
    override fun hashCode(): Int =
        ((((((code.hashCode() * 31 + type.hashCode()) * 31
            + status.hashCode()) * 31 + width) * 31 + height) * 31
            + (rotation?.hashCode() ?: 0)) * 31) + (orientation?.hashCode() ?: 0)

    override fun toString(): String =
        "KameraKaynagi(kod=$code, tur=$type, durum=$status, genislik=$width, yukseklik=$height" +
            ", donus=$rotation, yon=$orientation)"
}
