package app.recording

/**
 * Aynı anda açık kanal türlerini ve bu türlerin bağlı olduğu anahtarı izler.
 */
internal class ChannelPolicy(
    var lockedKey: String? = null,
    val activeKinds: LinkedHashSet<String> = LinkedHashSet(),
) {
    // Türü ekler; tür bilinmiyorsa, "deneme" başka türlerle karışacaksa, anahtar farklıysa ya da dört tür doluysa reddeder.
    fun tryAcquire(kind: String, istenen: String): Boolean {
        if (kind !in setOf("kayit", "yayin", "algilama", "deneme", "sinyal", "onizleme", "kadran")) return false
        // "deneme" opens only when nothing else is open, and while open it blocks every other
        // kind.
        if (kind == "deneme" && activeKinds.isNotEmpty() || activeKinds.contains("deneme")) return false
        if (!activeKinds.contains(kind)) {
            val key = lockedKey
            // The first kind fixes lockedKey; later kinds need the same key, with at most four
            // kinds.
            if ((key == null || key == istenen) && activeKinds.size < 4) {
                lockedKey = istenen
                activeKinds.add(kind)
                return true
            }
        }
        // An already active kind also returns false.
        return false
    }

    // Anahtar "avm:5" iken uygun yeni anahtara geçerek türü ekler.
    fun trySwitch(kind: String, yeni: String): Boolean {
        // Switching is allowed only from "avm:5" and changes the key for all active kinds.
        if (lockedKey == "avm:5" && ChannelKeys.isSwitchable(yeni)) {
            if (!activeKinds.contains("deneme") && kind != "deneme" && !activeKinds.contains(kind) && activeKinds.size < 4) {
                lockedKey = yeni
                activeKinds.add(kind)
                return true
            }
        }
        return false
    }
}
