package app.dashboard

import android.content.Context
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.arac.lisans.LisansYoneticisi
import app.torvetro.ui.ColorThemes

/**
 * Loads what the state pusher's snapshots are built from before its first pass: the saved dial settings,
 * road dial options, body colours and mirror margins (the same loads as [AppInitLambda]), then checks the
 * stored licence so [LisansYoneticisi.durum] holds its result.
 */
fun LicenseInitializer(context: Context) {
    KadranSettings.load(context)
    KadranSettings2.initialize(context)
    ColorThemes.loadSavedColors(context)
    GaugeAssistController.loadMargins(context)
    LisansYoneticisi.denetle(context)
}
