package app.support

/** Bir ölçüm penceresindeki kare sayaç farkları; sıra [FreezeMonitor.counterNames]'in ilk 14'üdür. */
data class WindowStats(
    val uiFrames: Long,
    val uiSlowFrames: Long,
    val uiVerySlowFrames: Long,
    val uiFrozenFrames: Long,
    val mainLateFrames: Long,
    val mainVeryLateFrames: Long,
    val mainFrozenFrames: Long,
    val drawFrames: Long,
    val drawStutters: Long,
    val dialFrames: Long,
    val dialLateFrames: Long,
    val dialSlowFrames: Long,
    val touchFrames: Long,
    val touchSlowFrames: Long,
)
