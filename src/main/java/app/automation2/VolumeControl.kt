package app.automation2

/**
 * The "sesAyar:<level>" media command of the volume step (what SesKontrol carries out). VolumeSetter
 * reads this object where the compiler inlined [command]: the level is clamped to 0..100 first.
 */
object VolumeControl {
    fun command(level: Int): String = "sesAyar:" + level.coerceIn(0, 100)
}
