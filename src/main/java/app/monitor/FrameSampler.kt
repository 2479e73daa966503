package app.monitor

import android.os.SystemClock
import render.LoadLevels
import render.LoadStats

/** Frame-window sampling for the frame-metrics reports. */
object FrameSampler {
    /** Lets the frame-load controller judge the frames recorded so far and returns its reading. */
    fun sample(): LoadStats {
        LoadLevels.report(SystemClock.uptimeMillis())
        return LoadLevels.current
    }
}
