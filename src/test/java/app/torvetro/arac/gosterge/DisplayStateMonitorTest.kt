package app.torvetro.arac.gosterge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The helper's window dump reading: behind a focused shade it finds the app window on the same display and its system-UI flags. */
class DisplayStateMonitorTest {
    private val dokum = """
        |  mCurrentFocus=Window{a1b2 u0 NotificationShade}
        |Window #0 Window{a1b2 u0 NotificationShade}:
        |    mDisplayId=0 ty=NOTIFICATION_SHADE
        |    sysui=LIGHT_STATUS_BAR
        |Window #1 Window{9f9f u0 com.example.cluster/.Main}:
        |    mDisplayId=1 ty=BASE_APPLICATION
        |    sysui=FULLSCREEN
        |Window #2 Window{c3d4 u0 com.google.android.apps.maps/com.google.android.maps.MapsActivity}:
        |    mDisplayId=0 ty=BASE_APPLICATION
        |    sysui=LAYOUT_STABLE LAYOUT_HIDE_NAVIGATION
        |    vsysui=HIDE_NAVIGATION FULLSCREEN}
        |""".trimMargin()

    @Test
    fun findsTheAppWindowBehindTheFocusAndItsFlags() {
        val pencere = DisplayStateMonitor.findAppWindow(dokum, "app.torvetro.arac")
        assertEquals("com.google.android.apps.maps", DisplayStateMonitor.extractPackageName(pencere))
        assertEquals(setOf("LAYOUT_STABLE", "LAYOUT_HIDE_NAVIGATION", "HIDE_NAVIGATION", "FULLSCREEN"),
            DisplayStateMonitor.parseSystemUiFlags(dokum))
        assertEquals("NotificationShade sysui: LIGHT_STATUS_BAR", DisplayStateMonitor.buildFocusSummary(dokum))

        // With this app's own window focused there is nothing to report.
        val kendi = dokum.replace("mCurrentFocus=Window{a1b2 u0 NotificationShade}",
            "mCurrentFocus=Window{e5e5 u0 app.torvetro.arac/app.torvetro.arac.ui.AnaActivity}")
        assertNull(DisplayStateMonitor.parseSystemUiFlags(kendi))
        assertEquals("odakYok", DisplayStateMonitor.buildFocusSummary("Window #0 Window{a u0 x}:"))
    }
}
