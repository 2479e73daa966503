package app.ui2

import android.content.Context
import app.banner.BannerMessage
import app.recording.AppScreens
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The message strip shown over the dashboard while driving (renderNoticeBar): the message now on
 * show, dropped by the periodic check (TaskRunner kind 9) once it falls outside its display window;
 * a tap opens the message in full (the message screen).
 */
object OverlayBanner {

    /** The banner message and its window (ms either side of its time); callers lock on it. */
    class BannerState(@Volatile var message: BannerMessage?, val durationMs: Long)

    @JvmField
    val bannerState = BannerState(null, 5000L)

    private val shown = MutableStateFlow<BannerMessage?>(null)

    /** The banner on show, or null. */
    val current: StateFlow<BannerMessage?> get() = shown

    /** Puts [message] on the strip and into [bannerState], where the periodic check drops it after its window. */
    fun show(message: BannerMessage) {
        synchronized(bannerState) { bannerState.message = message }
        shown.value = message
    }

    /** Takes the strip away (its message has expired). */
    fun hideBanner() {
        shown.value = null
    }

    /** Opens [banner]'s message on the full message screen. */
    fun open(context: Context, banner: BannerMessage) {
        AppScreens.openMessageActivity(context, banner.shownAt, banner.text)
    }
}
