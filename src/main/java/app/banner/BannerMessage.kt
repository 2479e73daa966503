package app.banner

import banner.BannerKind

/** One overlay banner: its [text], what kind it is, and when it was shown (wall-clock ms). */
data class BannerMessage(
    val text: String,
    val kind: BannerKind,
    val shownAt: Long,
)
