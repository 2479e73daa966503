package app.sync

import android.content.Context
import app.banner.BannerMessage
import app.ui2.OverlayBanner
import app.ui2.ScreenType

/**
 * Shows a message command's [text] on the driving banner ([OverlayBanner]) from [sentAt] (the periodic check takes it
 * away once its window has passed); true once it is on show. Called on the main thread.
 */
fun DialDesign(context: Context, text: String, sentAt: Long, screen: ScreenType): Boolean {
    OverlayBanner.show(BannerMessage(text, screen.bannerKind, sentAt))
    return OverlayBanner.current.value?.shownAt == sentAt
}
