package app.torvetro.arac.gosterge

import android.content.Context

/** The gauge screen's entry points (ContextActionLambda 2 and 3), handed on to [GaugeAssistController]. */
object Gosterge {
    /** Loads the stored gauge preferences and keeps the app context. */
    fun attach(context: Context) = GaugeAssistController.init(context)

    /** Marks the gauge screen open or closed (DisposableByKind 1 closes it again). */
    fun setActive(active: Boolean) {
        GaugeAssistController.sessionOpen = active
    }

    /** Turns the helper on or off, stored as "etkin" in "yardimci_kurulumu" (what the helper's start reads). */
    fun setEnabled(context: Context, enabled: Boolean) {
        context.applicationContext.getSharedPreferences("yardimci_kurulumu", 0).edit().putBoolean("etkin", enabled).apply()
        GaugeAssistController.helperEnabled = enabled
    }
}
