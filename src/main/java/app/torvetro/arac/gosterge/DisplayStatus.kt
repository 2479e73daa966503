package app.torvetro.arac.gosterge

data class DisplayStatus(
    val source: String = "",
    val screenId: Int = -1,
    val width: Int = 0,
    val height: Int = 0,
    val error: String = "",
    val targets: Set<String> = emptySet(),
    val packages: Map<String, Boolean> = emptyMap(),
    val hasInfo: Boolean = false,
    val connected: Map<String, Boolean> = emptyMap(),
    val contentWidth: Int = 0,
    val contentHeight: Int = 0,
    val contentMeasured: Boolean = false,
    val midRequest: Int = -1,
) {
    /**
     * True only for a positive display id whose source is in CarPlatforms.platforms().
     */
    val isSourceAllowed: Boolean
        get() = screenId > 0 && source in CarPlatforms.platforms()

    /**
     * Content size wins over display size. For example, contentWidth=1920 and contentHeight=720 gives 2.67.
     * Null when neither pair is positive, so there is no divide by zero.
     */
    val aspectRatio: Float?
        get() = when {
            contentWidth > 0 && contentHeight > 0 -> contentWidth.toFloat() / contentHeight
            width > 0 && height > 0 -> width.toFloat() / height
            else -> null
        }

    /** Yansıtma izinli bir kaynakla etkin mi (ProjectionManager2'nin kadran denetimiyle aynı). */
    fun aktifMi(): Boolean = isSourceAllowed

    /** Yansıtılan kaynak platform (CarPlatforms.platforms() içinden), [source] ile aynı. */
    val kaynak: String get() = source

    /** Yansıtmanın hedeflediği ekranlar (ör. "kadran"). */
    val ekranlar: Set<String> get() = targets

    /** Oturumun kaynağı; kaynak yoksa oturum da yok. */
    val oturum: String? get() = source.ifEmpty { null }
}
