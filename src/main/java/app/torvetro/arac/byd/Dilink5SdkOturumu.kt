package app.torvetro.arac.byd

/**
 * SDK oturumunun yükleyicisi, nesli ve köken etiketi.
 */
data class Dilink5SdkOturumu<T>(
    val yukleyici: T,
    /** Bu oturumun nesli. */
    val nesil: Long,
    /** İnsana dönük köken etiketi. */
    val kaynak: String,
)
