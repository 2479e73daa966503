package app.recording

import android.os.HandlerThread
import app.dashboard.ComponentFactory

/** The thread part of the overlay renderer: its signal-window thread. */
class RadiusCalculator {
    companion object {
        /** "TorvetroSinyalPencere", started on first use (ComponentFactory(26)). */
        @JvmField
        val signalWindowThread: Lazy<HandlerThread> = lazy { ComponentFactory(26).invoke() as HandlerThread }
    }
}
