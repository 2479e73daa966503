package app.recording

import android.content.Context

/**
 * The sentry watch's settings as the car side holds them ([ContentLocal]); [update] brings the
 * reported watch status in line with the saved settings and recording plan ([ContentLocal.refresh]).
 */
class CarSettings(private val context: Context) {
    fun update() = ContentLocal.refresh(context)
}
