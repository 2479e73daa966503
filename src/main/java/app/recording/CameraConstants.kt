/*
 * Shared camera text pattern, owner names and a broadcast-owner test.
 */
package app.recording

internal object CameraConstants {
    /**
     * Matches "avm:" followed by one digit from 1 to 4.
     */
    val avmPattern = Regex("avm:[1-4]")

    val ownerTypes = listOf("kayit", "algilama", "sinyal", "kadran", "yayin", "deneme")

    fun isBroadcastOwner(sahip: String): Boolean = sahip == "yayin" || sahip == "onizleme"
}
